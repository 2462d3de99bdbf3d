/*
 * Builds one shared Logger once, when the class loads, with log level 4 and a LogTags instance.
 */
package app.alvaren;

import logging.Logger;

public abstract class LoggerHolder {
    public static final Logger logger;

    static {
        Logger created = new Logger(19, (short) 0);
        created.logLevel = 4;
        created.logTags = new LogTags();
        logger = created;
    }
}
