/*
 * Plain data holder extending AdSettings with public text fields, flags, a boxed timestamp that
 * may be null, and a string list, with no logic of its own.
 */
package unnamed;

import java.util.List;

public class BlackBoxRecord extends AdSettings {
    public String primaryText;
    public String secondaryText;
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public Long timestamp;
    public List<String> textList;
    public boolean tertiaryFlag;
    public String tertiaryText;
    public boolean quaternaryFlag;
    public String quaternaryText;
    public String quinaryText;
    public String senaryText;
    public String septenaryText;
    public String octonaryText;
}
