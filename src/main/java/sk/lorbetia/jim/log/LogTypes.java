/*
 * Kinds of log line; Log prints the kind before each message.
 */
package sk.lorbetia.jim.log;

public class LogTypes {

    public enum LogType {
        INIT,
    }
}
