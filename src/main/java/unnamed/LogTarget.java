/*
 * Joins RefreshListener and LogWriter2 into one type and adds no members of its own.
 */
package unnamed;

public interface LogTarget extends RefreshListener, LogWriter2 {

}
