package unnamed;

/**
 * Закодированные строки, декодируемые через StringDecoder при загрузке интерфейса.
 */
public interface EncodedStrings {
	
	// все строки за пределами групп
	String text1 = StringDecoder.decode(new byte[] {}, 
			new byte[] {}
			);
	String text2 = StringDecoder.decode(new byte[] {}, 
			new byte[] {}
			);
	String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
	
	public interface GroupAStrings
	{
		String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
		
		public interface GroupASubStrings
		{
			String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text2 = StringDecoder.decode(new byte[] {}, 
					new byte[] {}
					);
		}

	}
	
	public interface GroupBStrings
	{
		String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

		public interface GroupBSubStrings
		{
			String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		
	}
	
	public interface GroupCStrings
	{
		String text1 = StringDecoder.decode(new byte[] {}, 
				new byte[] {}
				);

		public interface GroupCSubStrings
		{
			String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		
	}
	
	public interface GroupDStrings
	{
		String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

		public interface GroupDSubStrings
		{
			String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text6 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text7 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text8 = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		
	}
	
	public interface GroupEStrings
	{
		String text1 = StringDecoder.decode(new byte[] {}, 
				new byte[] {}
				);

		public interface GroupESubStrings
		{
			String text1 = StringDecoder.decode(new byte[] {}, 
					new byte[] {}
					);
		}
		
	}
	
	public interface GroupFStrings
	{
		String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

		public interface GroupFSubStrings
		{
			String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text6 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text7 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text8 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text9 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text10 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text11 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text12 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text13 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text14 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text15 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text16 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text17 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text18 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text19 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text20 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text21 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text22 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text23 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text24 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text25 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text26 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text27 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text28 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text29 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text30 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text31 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text32 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text33 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text34 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text35 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text36 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text37 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text38 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text39 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text40 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text41 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text42 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text43 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text44 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text45 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text46 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text47 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text48 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text49 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text50 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text51 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text52 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text53 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text54 = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		
	}
	
	public interface GroupGStrings
	{
		String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

		public interface GroupGSubStrings
		{
			String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
			String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
		}
	}
	
	public interface GroupHStrings
	{
		String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
	}
	
}
