/*
 * Writes log entries to a per-day file under logPath/ali_xlog on one background thread. print
 * stamps each message with the current time into an XLogMo and queues it on the PrintWorker,
 * starting the worker on the shared single-thread executor if it is not running. The worker takes
 * entries one at a time; doPrint has LogWriter open the file if none is open and then appends the
 * entry. The object is a process-wide singleton, so getInstance(path, retention) must run before
 * the no-argument getInstance, and arguments passed after creation are ignored. Construction
 * deletes files in the log folder older than retentionTime milliseconds.
 */
package com.cl.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Description: 写入文件
 */
public class XFilePrinter implements XLogPrinter {

    /**
     * A single thread shared by the class, so queued entries are written one after another in
     * queue order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static XFilePrinter instance;

    private final String logPath;
    private final long retentionTime;


    private LogWriter writer;
    private volatile PrintWorker worker;

    private XFilePrinter(String logPath, long retentionTime) {
        // Every log file goes into an "ali_xlog" subfolder of the given path.
        logPath = new File(logPath, "ali_xlog").getPath();
        this.logPath = logPath;
        this.retentionTime = retentionTime;
        writer = new LogWriter();
        worker = new PrintWorker();
        cleanExpiredLog();
    }

    /**
     * 此方法内容，清除过期日志
     */
    private void cleanExpiredLog() {
        // A retention of zero or less turns off the deletion of old files.
        if (retentionTime <= 0) {
            return;
        }

        long current = System.currentTimeMillis();
        File dir = new File(logPath);
        // listFiles returns null when the folder does not exist yet, for example on the first run.
        File[] files = dir.listFiles();
        if (files == null) {
            return;          //没有文件可用
        }
        for (File file : files) {
            //是否过期
            if (current - file.lastModified() > retentionTime) {
                //这个日志是过期的  这里删除
                file.delete();
            }
        }
    }

    /**
     * 真正实现输出日志的方法
     */
    private void doPrint(XLogMo flattenedLog) {
        //判断写入类是否就绪   是否打开文件
        if (writer.getPreFileName() == null) {
            //来到这里说明writer没有打开对应的文件
            String fileName = genFileName();
            //判断文件是否打开     writer这个类里面有具体的实现  ready打开
            if (writer.isReady()) {
                // Closes any writer still open before a new file is opened.
                writer.close();
            }
            if (!writer.ready(fileName)) {
                // If opening fails, this entry is dropped; ready has reset preFileName to null, so
                // the next entry tries again.
                return;
            }
        }

        //到这里，说明文件已经打开  打印日志
        writer.append(flattenedLog.flattenedLog());

    }

    //生成打印的文件名
    private String genFileName() {
        // The name has the form yyyy-MM-dd in the default time zone and has no extension.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Only the first call creates the instance; later calls return it whatever path or retention
     * they pass.
     */
    public static synchronized XFilePrinter getInstance(String logPath, long retentionTime) {
        if (instance == null) {
            instance = new XFilePrinter(logPath, retentionTime);
        }
        return instance;
    }

    public static synchronized XFilePrinter getInstance() {
        if (instance == null) {
            // Calling this before the two-argument getInstance throws a RuntimeException.
            throw new RuntimeException("XFilePrinter还未初始化");
        }
        return instance;
    }

    public String getLogPath() {
        // Before any entry has been written, preFileName is null, and string concatenation then
        // ends the path with "null".
        return logPath + "/" + writer.getPreFileName();
    }

    @Override
    public void print(XLogConfig config, int level, String tag, String printString) {
        // The time is taken on the caller's thread when print is called, not when the worker
        // writes the entry.
        long time = System.currentTimeMillis();
        if (!worker.isRunning()) {
            worker.start();
        }
        worker.put(new XLogMo(time, level, tag, printString));
    }

    private class LogWriter {
        private BufferedWriter bufferedWriter;
        private File logFile;
        private String preFileName;


        /**
         * 在打开的文件中写入数据
         *
         * @param flattenedLog 日志拉平
         */
        void append(String flattenedLog) {
            try {
                bufferedWriter.write(flattenedLog);
                bufferedWriter.newLine();
                // Flushing after every line puts each entry in the file without waiting for close.
                bufferedWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        boolean close() {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    // The fields are cleared even when close throws, so doPrint will open a file
                    // again on the next entry.
                    bufferedWriter = null;
                    preFileName = null;
                    logFile = null;
                }
                return true;
            }
            return true;
        }

        String getPreFileName() {
            return preFileName;
        }

        boolean isReady() {
            return bufferedWriter != null;
        }

        /**
         * 检查文件是否生成，如果没有生成则生成
         *
         * @param fileName 文件名
         * @return 是否准备就绪
         */
        boolean ready(String fileName) {
            // preFileName is set first and cleared on every failure path, so a failure leaves the
            // writer in the "no file open" state.
            preFileName = fileName;
            logFile = new File(logPath, fileName);

            if (!logFile.exists()) {
                try {
                    File parent = logFile.getParentFile();
                    if (!parent.exists()) {           //判断文件夹是否存在
                        parent.mkdirs();             //文件夹不存在 创建文件夹
                    }
                    //创建文件
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    preFileName = null;
                    logFile = null;
                    return false;
                }
            }
            try {
                // Opens in append mode, so entries from earlier in the same day are kept.
                bufferedWriter = new BufferedWriter(new FileWriter(logFile, true));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                preFileName = null;
                logFile = null;
                return false;
            }
        }
    }

    private class PrintWorker implements Runnable {
        /**
         * Set by start and cleared when run ends on interruption; both changes happen under the
         * worker's lock.
         */
        private volatile boolean running;
        //阻塞队列
        private BlockingQueue<XLogMo> logs = new LinkedBlockingQueue<>();

        boolean isRunning() {
            synchronized (this) {//同步代码块，便于多线程访问
                return running;
            }
        }

        void put(XLogMo log) {
            try {
                // The LinkedBlockingQueue has no capacity bound, so put does not wait for space.
                logs.put(log);
            } catch (InterruptedException e) {
                // The queue is unbounded, so offer does not block and keeps the entry.
                logs.offer(log);
                // Restores the interrupt flag that the caught exception cleared.
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            try {
                // Runs until interrupted; the interrupt then marks the worker stopped, so the next
                // print starts it again.
                while (true) {
                    XLogMo log = logs.take();    //阻塞等待
                    doPrint(log);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
                synchronized (this) {//同步代码块，防止修改值和获取值的异步性
                    running = false;
                }
            }
        }

        void start() {//同步代码块，便于多线程访问
            synchronized (this) {
                EXECUTOR.execute(this);
                // Set under the same lock that isRunning takes, so a caller of isRunning sees true
                // once start has finished.
                running = true;
            }
        }
    }
}
