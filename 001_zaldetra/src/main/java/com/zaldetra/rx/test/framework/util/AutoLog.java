package com.zaldetra.rx.test.framework.util;

import com.zaldetra.rx.test.framework.listener.TestLogger;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The framework's log. It logs to the console from the start; init(testClass, test) adds the log directory
 * &lt;current directory&gt;/Autolog with a file &lt;test class&gt;.log, and hands each message to the test.
 */
public final class AutoLog {

    private static final Layout LAYOUT = new PatternLayout("%d{ISO8601} %-5p %m%n");

    private static final Logger LOGGER = Logger.getLogger("com.zaldetra.rx.test.framework");

    private static String logDirectory;

    static {
        LOGGER.setAdditivity(false);
        LOGGER.addAppender(new ConsoleAppender(LAYOUT));
    }

    private AutoLog() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static String getLogDirectory() {
        return logDirectory;
    }

    public static synchronized void init(Class<?> testClass, TestLogger test) {
        logDirectory = AutoUtil.getCurrentDirectory() + File.separator + "Autolog";
        new File(logDirectory).mkdirs();
        LOGGER.removeAppender("file");
        LOGGER.removeAppender("test");
        try {
            FileAppender file = new FileAppender(LAYOUT, logDirectory + File.separator + testClass.getName() + ".log");
            file.setName("file");
            LOGGER.addAppender(file);
        } catch (IOException e) {
            LOGGER.error("Cannot write the log file in " + logDirectory, e);
        }
        AppenderSkeleton toTest = new AppenderSkeleton() {
            @Override
            protected void append(LoggingEvent event) {
                test.addMessage(event.getRenderedMessage());
            }

            @Override
            public boolean requiresLayout() {
                return false;
            }

            @Override
            public void close() {
            }
        };
        toTest.setName("test");
        LOGGER.addAppender(toTest);
    }
}
