/*
 * Holds a tree of plain data: a Catalog keeps two lists of Record, each Record keeps a list of
 * Group, and each Group keeps a list of Measurements plus a list of label strings. Every class
 * exposes its fields only through getters and setters. equals, hashCode and toString read fields
 * through those getters, so comparing, hashing or printing a Catalog walks every nested list
 * element by element, down to each Measurements. Setters store the list reference they are given,
 * so the lists are shared with the caller that passed them in. Every method takes a
 * System.currentTimeMillis reading at entry and another at exit, and may print the difference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. It is not final, so its equals also calls canEqual, which lets a subclass
 * decline equality with a plain Catalog.
 */
public class Catalog {
   public static final int SIZE_SMALL = 2;


   public static final int SIZE_LARGE = 5;


   /**
    * No constructor or initializer assigns this field, so it starts as null like archive. equals,
    * hashCode and toString all accept a null list.
    */
   private ArrayList<Record> items;
   private ArrayList<Record> archive;


// Every member logs its elapsed time when it exceeds the threshold.
public ArrayList<Record> getArchive() { long arg0 = System.currentTimeMillis(); ArrayList<Record> ret = archive;
// The subtraction is evaluated before any string concatenation because it sits to the left of the
// plus and Java evaluates left to right. The printed number is therefore the elapsed milliseconds,
// not the two readings placed side by side.
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;}
public ArrayList<Record> getItems() { long arg0 = System.currentTimeMillis(); ArrayList<Record> ret = items;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;}

   
   /**
    * Checks identity, then type, then the other side's canEqual, then items, then archive; the
    * first mismatch returns false. ArrayList.equals matches the sizes and then each element pair
    * in order through Record.equals, so two catalogs holding the same records in a different order
    * are unequal.
    */
   @Override
   public boolean equals(Object o) { long arg0 = System.currentTimeMillis();
      if (o == this) {
         long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return true;
      }
      if (!(o instanceof Catalog)) {
         long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
      }
      Catalog other = (Catalog) o;
      // Calling canEqual on the other object, not on this one, lets a subclass that narrows
      // canEqual refuse equality even when the comparison starts from a base Catalog. This keeps
      // equals symmetric.
      if (!other.canEqual(this)) {
         long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
      }
      // Fields are read through the public getters rather than directly, so a subclass that
      // overrides getItems or getArchive changes what equality compares.
      ArrayList<Record> this$items =  getItems();
      ArrayList<Record> other$items =  other.getItems();
      // A null list equals only another null list, so a null list and an empty list count as
      // different.
      if (this$items == null ? other$items != null : !this$items.equals(other$items)) {
         long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
      }
      ArrayList<Record> this$archive =  getArchive();
      ArrayList<Record> other$archive =  other.getArchive();
      if (this$archive == null ? other$archive != null : !this$archive.equals(other$archive)) {
         long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
      }
      long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return true;
   }

   /**
    * Uses the same two fields as equals, so equal catalogs produce equal hashes; a null list
    * contributes 43. With both lists null the result is 59 + 43 = 102, then 102 * 59 + 43 = 6061.
    */
   @Override
   public int hashCode() { long arg0 = System.currentTimeMillis();
      ArrayList<Record> $items =  getItems();
      // The literal 59 stands for a start value of 1 times the multiplier 59, so this line equals
      // 1 * 59 plus the hash of items.
      int result = 59 + ($items == null ? 43 : $items.hashCode());
      ArrayList<Record> $archive =  getArchive();
result = result * 59 + ($archive == null ? 43 : $archive.hashCode());
{ long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return result; }
   }

   /**
    * Returns true for any Catalog, including subclasses. A subclass that overrides this to test
    * for its own type makes base and subclass instances unequal in both directions.
    */
   public boolean canEqual(Object other) { long arg0 = System.currentTimeMillis(); boolean ret = other instanceof Catalog;
      long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;
   }


   /**
    * Stores the reference as given, including null. A null archive is later treated as its own
    * distinct value in equals and hashCode.
    */
   public void setArchive(ArrayList<Record> archive) { long arg0 = System.currentTimeMillis();
      this.archive = archive;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} }
   public void setItems(ArrayList<Record> itemItems) { long arg0 = System.currentTimeMillis();
      this.items = itemItems;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} }

   /**
    * Joins decoded text fragments with both lists. ArrayList.toString calls each Record's
    * toString, so the output nests all the way down to Measurements, and a null list prints as the
    * word null.
    */
   @Override
   public String toString() { long arg0 = System.currentTimeMillis(); String ret = StringDecoder.decode(new byte[] {}, new byte[] {}) + getItems() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getArchive() + StringDecoder.decode(new byte[] {}, new byte[] {});
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429654L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;
   }
/**
 * Four numeric fields and no constructor, so width, height and depth start at 0 and ratio at 0.0
 * until they are set. The class is not final, which is why equals includes the canEqual step.
 */
public static class Measurements {
private int width;
private int height;

private double ratio;
private int depth;


public int getWidth() { long arg0 = System.currentTimeMillis(); int ret = width;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;}
public int getHeight() { long arg0 = System.currentTimeMillis(); int ret = height;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;}
public void setWidth(int width) { long arg0 = System.currentTimeMillis();
this.width = width;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} }
/**
 * Compares height, then width, then ratio, then depth. The order decides only which check fails
 * first, never the final result.
 */
@Override
public boolean equals(Object o) { long arg0 = System.currentTimeMillis();
if (o == this) {
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return true;
}
if (!(o instanceof Measurements)) {
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
}
Measurements other = (Measurements) o;
if (!other.canEqual(this)) {
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
}
if (this.getHeight() !=  other.getHeight()) {
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
}
if (this.getWidth() !=  other.getWidth()) {
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
}
// Double.compare is used instead of != for ratio. With it, NaN equals NaN and 0.0 differs from
// -0.0, which agrees with the bit-based hashing of ratio in hashCode.
if (Double.compare( this.getRatio(), other.getRatio()) != 0) {
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
}
if (this.getDepth() !=  other.getDepth()) {
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return false;
}
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return true;
}

/**
 * Folds height, width, ratio and depth, in that order, into a start value of 1 with multiplier 59.
 * With every field zero the steps are 1 to 59 to 3481 to 205379 to 12117361, because 0.0 has an
 * all-zero bit pattern.
 */
@Override
public int hashCode() { long arg0 = System.currentTimeMillis();
int PRIME = 59;
int result =  1;
// Multiplication that overflows an int wraps around without an error, so the result stays well
// defined for any field values.
result = (result *  PRIME) +  this.getHeight();
result = (result *  PRIME) +  this.getWidth();
// XOR-ing the high and low 32 bits of the 64-bit pattern lets every bit of the double affect the
// int result, the same folding Double.hashCode uses.
long $ratio = Double.doubleToLongBits(this.getRatio());
result = (result *  PRIME) + (int) ($ratio ^ ($ratio >>> 32));
result = (result *  PRIME) +  this.getDepth();
{ long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return result; }
}

/**
 * Accepts any Measurements, including subclasses. It is called on the other object from equals to
 * keep the comparison symmetric.
 */
public boolean canEqual(Object other) { long arg0 = System.currentTimeMillis(); boolean ret = other instanceof Measurements;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;
}
public double getRatio() { long arg0 = System.currentTimeMillis(); double ret = ratio;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;}

public void setHeight(int height) { long arg0 = System.currentTimeMillis();
this.height = height;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} }
public void setRatio(double ratio) { long arg0 = System.currentTimeMillis();
this.ratio = ratio;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} }
public void setDepth(int depth) { long arg0 = System.currentTimeMillis();
this.depth = depth;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} }

public int getDepth() { long arg0 = System.currentTimeMillis(); int ret = depth;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;}

/**
 * Prints height, width, ratio and depth in that order between decoded fragments. This order also
 * matches equals and hashCode.
 */
@Override
public String toString() { long arg0 = System.currentTimeMillis(); String ret = StringDecoder.decode(new byte[] {}, new byte[] {}) + getHeight() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getWidth() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getRatio() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getDepth() + StringDecoder.decode(new byte[] {}, new byte[] {});
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;
}
}
/**
 * Final, so no subclass can exist, and equals relies on instanceof alone without a canEqual call.
 * The setters store any int, including zero or negatives, and nothing here ties capacity, count or
 * total to the sizes of the two lists.
 */
public static final class Group {
private List<String> labels;
private ArrayList<Measurements> measurements;
private int capacity;
private int count;
private int total;

/**
 * Returns the held list itself. Changing it alters this Group's equals and hashCode, and through
 * them the results of any Record or Catalog that contains this Group.
 */
public ArrayList<Measurements> getMeasurements() {
long arg0 = System.currentTimeMillis();
ArrayList<Measurements> ret = measurements;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return ret;
}



public List<String> getLabels() {
long arg0 = System.currentTimeMillis();
List<String> ret = labels;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return ret;
}
/**
 * Accepts any List implementation. equals compares it with List.equals, so an ArrayList and
 * another List type holding the same strings in the same order count as equal.
 */
public void setLabels(List<String> labels) {
long arg0 = System.currentTimeMillis();
this.labels = labels;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}


/**
 * Compares capacity, count and total first, then measurements, then labels. A mismatch in any of
 * the ints therefore returns before either list is walked.
 */
@Override
public boolean equals(Object o) {
long arg0 = System.currentTimeMillis();
if (o == this) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return true;
}
if (!(o instanceof Group)) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
Group other = (Group) o;
if (this.getCapacity() !=  other.getCapacity()) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
if (this.getCount() !=  other.getCount()) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
if (this.getTotal() !=  other.getTotal()) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
ArrayList<Measurements> this$measurements =  this.getMeasurements();
ArrayList<Measurements> other$measurements =  other.getMeasurements();
// Compares the lists element by element, in order, through Measurements.equals. A null list
// matches only another null list.
if (this$measurements == null ? other$measurements != null : !this$measurements.equals( other$measurements)) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
List<String> this$labels =  this.getLabels();
List<String> other$labels =  other.getLabels();
if (this$labels == null ? other$labels != null : !this$labels.equals( other$labels)) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return true;
}
/**
 * Uses the same five fields as equals, in the same order, so equal groups hash alike. With all
 * ints 0 and both lists null the steps are 59, 3481, 205379, then 12117361 + 43 = 12117404, then
 * 12117404 * 59 + 43 = 714926879.
 */
@Override
public int hashCode() {
long arg0 = System.currentTimeMillis();
int PRIME = 59;
int result=  1;
result = (result *  PRIME) +  this.getCapacity();
result = (result *  PRIME) +  this.getCount();
result = (result *  PRIME) +  this.getTotal();
ArrayList<Measurements> $measurements =  this.getMeasurements();
// A null list adds 43, where an empty ArrayList would add its own hash of 1. This keeps null and
// empty apart here just as equals does.
result = (result *  PRIME) + ($measurements == null ? 43 : $measurements.hashCode());
List<String> $labels =  this.getLabels();
result = (result *  PRIME) + ($labels == null ? 43 : $labels.hashCode());
{
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return result;
}
}

public int getCapacity() {
long arg0 = System.currentTimeMillis();
int ret = capacity;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return ret;
}

public int getTotal() {
long arg0 = System.currentTimeMillis();
int ret = total;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return ret;
}

public void setCapacity(int capacity) {
long arg0 = System.currentTimeMillis();
this.capacity = capacity;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}
/**
 * Stores the parameter unchanged, with no range check, so zero or negative values pass through to
 * equals, hashCode and toString.
 */
public void setCount(int i) {
long arg0 = System.currentTimeMillis();
this.count = i;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}
public void setMeasurements(ArrayList<Measurements> measurementMeasurements) {
long arg0 = System.currentTimeMillis();
this.measurements = measurementMeasurements;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}
public void setTotal(int total) {
long arg0 = System.currentTimeMillis();
this.total = total;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}

public int getCount() { long arg0 = System.currentTimeMillis(); int ret = count;
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;}

/**
 * Prints capacity, count, total, measurements and labels in that order. Each Measurements element
 * prints through its own toString, and the labels print through List.toString.
 */
@Override
public String toString() {
long arg0 = System.currentTimeMillis();
String ret = StringDecoder.decode(new byte[] {}, new byte[] {}) + getCapacity() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getCount() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getTotal() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getMeasurements() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getLabels() + StringDecoder.decode(new byte[] {}, new byte[] {});
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return ret;
}
}
/**
 * Entry type for both Catalog lists. It holds a level, a list of Group, a title and a note. Like
 * Group it is final, so equals skips canEqual.
 */
public static final class Record {
private int level;
private ArrayList<Group> groups;
private String title;
private String note;

public String getTitle() {
long arg0 = System.currentTimeMillis();
String ret = title;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return ret;
}

public int getLevel() {
long arg0 = System.currentTimeMillis();
int ret = level;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return ret;
}

/**
 * Null is accepted. equals then matches only another null title, and hashCode folds a null title
 * in as 43.
 */
public void setTitle(String string) {
long arg0 = System.currentTimeMillis();
this.title = string;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}


/**
 * Checks level, then groups, then title, then note. The strings compare by content with
 * String.equals, so two separate String objects with the same characters match.
 */
@Override
public boolean equals(Object o) {
long arg0 = System.currentTimeMillis();
if (o == this) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return true;
}
if (!(o instanceof Record)) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
Record other = (Record) o;
if (this.getLevel() !=  other.getLevel()) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
// Each Group pair is compared in order, and each of those comparisons walks its own Measurements
// and label lists. The cost of this step grows with the whole subtree under the Record.
ArrayList<Group> this$groups =  this.getGroups();
ArrayList<Group> other$groups =  other.getGroups();
if (this$groups == null ? other$groups != null : !this$groups.equals( other$groups)) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
String this$title =  this.getTitle();
String other$title =  other.getTitle();
// A null title equals only another null title. A non-null title is never equal to null, because
// the equals call on it returns false for a null argument.
if (this$title == null ? other$title != null : !this$title.equals( other$title)) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
String this$note =  this.getNote();
String other$note =  other.getNote();
if (this$note == null ? other$note != null : !this$note.equals( other$note)) {
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return false;
}
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return true;
}
/**
 * With level 0 and groups, title and note all null, the steps are 1 * 59 + 0 = 59, then 59 * 59 +
 * 43 = 3524, then 3524 * 59 + 43 = 207959, then 207959 * 59 + 43 = 12269624.
 */
@Override
public int hashCode() {
long arg0 = System.currentTimeMillis();
int PRIME = 59;
int result=  1;
result = (result *  PRIME) +  this.getLevel();
ArrayList<Group> $groups =  this.getGroups();
result = (result *  PRIME) + ($groups == null ? 43 : $groups.hashCode());
String $title =  this.getTitle();
result = (result *  PRIME) + ($title == null ? 43 : $title.hashCode());
String $note =  this.getNote();
result = (result *  PRIME) + ($note == null ? 43 : $note.hashCode());
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return result;
}

/**
 * Returns the stored reference. The hash depends on the list contents, so a Record placed in a
 * HashSet or used as a HashMap key and then changed through this list may no longer be found
 * there.
 */
public ArrayList<Group> getGroups() {
long arg0 = System.currentTimeMillis();
ArrayList<Group> ret = groups;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return ret;
}

/**
 * Keeps the caller's list rather than a copy. Later changes made by the caller through their own
 * reference show up in this Record.
 */
public void setGroups(ArrayList<Group> groupGroups) {
long arg0 = System.currentTimeMillis();
this.groups = groupGroups;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}
public void setLevel(int i) {
long arg0 = System.currentTimeMillis();
this.level = i;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}
public void setNote(String note) {
long arg0 = System.currentTimeMillis();
this.note = note;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}


public String getNote() {
long arg0 = System.currentTimeMillis();
String ret = note;
long arg1 = System.currentTimeMillis();
if(arg1 - arg0 > 1711010429653L){
System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return ret;
}

/**
 * Prints groups, title, level and note in that order between decoded fragments. The groups print
 * through each Group's toString, so the output also includes every nested Measurements.
 */
@Override
public String toString() { long arg0 = System.currentTimeMillis(); String ret = StringDecoder.decode(new byte[] {}, new byte[] {}) + getGroups() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getLevel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getNote() + StringDecoder.decode(new byte[] {}, new byte[] {});
long arg1 = System.currentTimeMillis(); if(arg1 - arg0 > 1711010429653L) { System.out.println(arg1 - arg0 + StringDecoder.decode(new byte[] {}, new byte[] {}));} return ret;
} 
} }
