/*
 * Public holder for three string lists; each field stays null until assigned.
 */
package unnamed;

import java.util.List;

public class StringListHolder {
    public List<String> names;
    public List<String> tags;
    public List<String> paths;
}
