/*
 * Immutable logging configuration created through the nested Builder. build fills any unset
 * parser, formatter, printer, flattener, writer, limiter and type-formatter map from LogDefaults,
 * then copies every builder field into public final fields. findFormatter picks a per-class
 * formatter by walking up the class hierarchy of the logged object. fillDefaults leaves
 * interceptors untouched, so that list has no default.
 */
package logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogConfig {

    public final int logLevel;
    public final String tag;

    public final boolean showThreadInfo;
    public final boolean showStackTrace;
    public final String stackMethod;
    public final int stackDepth;
    public final boolean enableBorder;
    public final logparser.LogParser parser;
    public final logformatter.LogFormatter formatter;
    public final logprinter.LogPrinter printer;
    public final logflattener.LogFlattener flattener;
    public final logwriter.LogWriter writer;
    public final loglimiter.LogLimiter limiter;

    /**
     * Keyed by exact runtime class; this is the same map object the Builder holds, not a copy of
     * it.
     */
    private final Map<Class<?>, typeformatter.TypeFormatter<?>> typeFormatters;
    public final List<interceptor.LogInterceptor> interceptors;

    /**
     * Package-private; Builder.build calls it after fillDefaults has replaced the unset
     * components.
     */
    LogConfig(Builder builder) {
        logLevel = builder.logLevel;
        tag = builder.tag;
        showThreadInfo = builder.showThreadInfo;
        showStackTrace = builder.showStackTrace;
        stackMethod = builder.stackMethod;
        stackDepth = builder.stackDepth;
        enableBorder = builder.enableBorder;
        parser = builder.parser;
        formatter = builder.formatter;
        printer = builder.printer;
        flattener = builder.flattener;
        writer = builder.writer;
        limiter = builder.limiter;
        typeFormatters = builder.typeFormatters;
        interceptors = builder.interceptors;
    }

    @SuppressWarnings("unchecked")
    public <T> typeformatter.TypeFormatter<? super T> findFormatter(T data) {
        if (typeFormatters == null) {
            return null;
        }
        Class<?> clazz = data.getClass();
        typeformatter.TypeFormatter<T> formatter;
        do {
            formatter = (typeformatter.TypeFormatter<T>) typeFormatters.get(clazz);
            clazz = clazz.getSuperclass();
        } while (formatter == null && clazz != null);
        return formatter;
    }


    public static class Builder {

        /**
         * Defaults to Integer.MIN_VALUE, the lowest int, until setLogLevel is called; the tag
         * defaults to "X-LOG".
         */
        private int logLevel = Integer.MIN_VALUE;
        private boolean showThreadInfo;
        private String tag = "X-LOG";
        private boolean showStackTrace;
        private String stackMethod;
        private int stackDepth;
        private boolean enableBorder;

        private logparser.LogParser parser;
        private logformatter.LogFormatter formatter;
        private logprinter.LogPrinter printer;
        private logflattener.LogFlattener flattener;
        private logwriter.LogWriter writer;
        private loglimiter.LogLimiter limiter;

        private Map<Class<?>, typeformatter.TypeFormatter<?>> typeFormatters;
        private List<interceptor.LogInterceptor> interceptors;


        /**
         * Replaces only fields that are still null, so components set earlier win. The type
         * formatters are copied into a new HashMap, so the map from LogDefaults is never the one
         * stored.
         */
        private void fillDefaults() {
            if (parser == null) {
                parser = logdefaults.LogDefaults.defaultParser();
            }
            if (formatter == null) {
                formatter = logdefaults.LogDefaults.defaultFormatter();
            }
            if (printer == null) {
                printer = logdefaults.LogDefaults.defaultPrinter();
            }
            if (flattener == null) {
                flattener = logdefaults.LogDefaults.defaultFlattener();
            }
            if (writer == null) {
                writer = logdefaults.LogDefaults.defaultWriter();
            }
            if (limiter == null) {
                limiter = logdefaults.LogDefaults.defaultLimiter();
            }
            if (typeFormatters == null) {
                typeFormatters = new HashMap<>(logdefaults.LogDefaults.defaultTypeFormatters());
            }
        }

        public LogConfig build() {
            fillDefaults();

            return new LogConfig(this);
        }

        public Builder enableBorderFlag() {
            this.enableBorder = true;
            return this;
        }

        /**
         * 开启堆栈追踪
         *
         * @param depth 堆栈层数
         */
        public Builder setStackDepth(final int depth) {
            // Delegates with a null class name, so this also clears any stackMethod set earlier.
            setStackTrace(null, depth);
            return this;
        }

        /**
         * 开启堆栈追踪
         *
         * @param className   类名
         * @param methodCount 堆栈层数
         */
        @SuppressWarnings({"SameParameterValue", "unused"})
        public Builder setStackTrace(
                String className,
                final int methodCount) {
            // The same call turns stack traces on, and a later call overwrites both the class name
            // and the depth.
            showStackTrace = true;
            stackMethod = className;
            stackDepth = methodCount;
            return this;
        }

        /**
         * 显示线程信息
         */
        @SuppressWarnings({"unused", "WeakerAccess"})
        public Builder showThreadInfoFlag() {
            showThreadInfo = true;
            return this;
        }

        /**
         * 允许打印的最低日志级别
         *
         * @param logLevel 日志级别
         */
        @SuppressWarnings("unused")
        public Builder setLogLevel(final int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * TAG 前缀
         *
         * @param tag TAG前缀
         */
        @SuppressWarnings({"SameParameterValue", "unused"})
        public Builder setTag(final String tag) {
            this.tag = tag;
            return this;
        }

    }
}
