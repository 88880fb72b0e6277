package sk.lorbetia.jim.log;

public class Log {

    /**
     * Prints one line: the type, then the formatted message.
     */
    public static void log(LogTypes.LogType type, String format, Object... args) {
        System.out.println(type + ": " + String.format(format, args));
    }
}
