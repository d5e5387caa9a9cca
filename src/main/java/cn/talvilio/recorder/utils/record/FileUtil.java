/*
 * File helpers for the recorder: copying, listing, deleting by name, renaming, appending text
 * lines, building AI voice file names, and checking paths or suffixes. Instance methods go through
 * a lazily created singleton that holds no state, while the last two helpers are static. I/O
 * failures in copying, renaming and appending are caught, logged and reported as false.
 */
package cn.talvilio.recorder.utils.record;

import android.text.TextUtils;
import android.util.Log;

import cn.talvilio.recorder.utils.LogUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @Description: 文件操作工具类
 */
public class FileUtil {

    private static FileUtil instance;

    private FileUtil() {
    }

    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * 文件拷贝
     *
     * @param oldPath 原文件路径
     * @param newPath 目标文件路径
     * @return 是否拷贝成功
     */
    public boolean copyFile(String oldPath, String newPath) {
        // Any exception during the checks or the copy, such as a target folder that does not
        // exist, is caught and turns into false.
        try {
            File oldFile = new File(oldPath);
            // The three checks reject a missing source, a directory and an unreadable file before
            // any stream is opened.
            if (!oldFile.exists()) {
                //如果文件不存在
                Log.e("tag", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                //如果不是文件
                Log.e("tag", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                //文件不能读
                Log.e("tag", "copyFile:  oldFile cannot read.");
                return false;
            }

            // The output stream is opened without append, so an existing file at newPath is
            // overwritten; both streams close when the block ends.
            try (FileInputStream fileInputStream = new FileInputStream(oldPath);    //读入原文件
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                // Copies in 1024-byte chunks; a 2500-byte file takes reads of 1024, 1024 and 452
                // bytes, and then read returns -1.
                byte[] buffer = new byte[1024];
                int byteRead;
                while ((byteRead = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 历遍文件夹
     *
     * @param path 文件夹的路径
     * @return 返回结果
     */
    public ArrayList<String> traverseFolder(String path) {
        // Only names, not paths, of regular files are collected; a missing or empty folder yields
        // an empty list.
        ArrayList<String> names = new ArrayList<>();
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (null == files || files.length == 0) {
                System.err.println("文件夹是空的!");
                return names;
            } else {
                for (File file2 : files) {
                    if (file2.isDirectory()) {
                        System.err.println("文件夹:路径为：" + file2.getAbsolutePath());
                        traverseFolder(file2.getAbsolutePath());
                    } else {
                        names.add(file2.getName());
                        System.out.println("文件:名称为：" + file2.getName());
                    }
                }
            }
        } else {
            System.out.println("文件不存在!");
        }
        return names;
    }

    /**
     * 遍历删除文件
     *
     * @param path 文件夹路径
     * @param name 要删除的文件名
     */
    public boolean DeleteFile(String path, String name) {
        // flag stays false when the folder is missing or empty, or holds no entry named name;
        // otherwise it holds the result of deleting the matching entry.
        boolean flag = false;
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (null == files || files.length == 0) {
                Log.e("tag", "文件夹为空！");
            } else {
                for (File file2 : files) {
                    if (name.equals(file2.getName())) {
                        flag = file2.delete();
                    }
                }
            }
        } else {
            Log.e("tag", "文件不存在！");
        }
        return flag;
    }

    /**
     * 重命名
     *
     * @param oldPath 原路径
     * @param newPath 新路径
     * @return 是否重命名成功
     */
    public boolean renameFile(String oldPath, String newPath) {
        try {
            File oleFile = new File(oldPath);
            File newFile = new File(newPath);
            LogUtils.e("--tag 重命名操作-oleFile=" + oleFile + "|newFile=" + newFile);
            // The result of renameTo is returned directly; no copy is attempted when it fails.
            return oleFile.renameTo(newFile);
        } catch (Exception e) {
            LogUtils.e("重命名文件出错--->" + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 创建或更新filePath存放路径
     *
     * @param filePath 当前创建文件路径
     * @param msg      写入文件内容
     */
    public boolean fileLogFlush(String filePath, String msg) {
        File file = new File(filePath);
        //创建文件
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        boolean flag = true;
        BufferedWriter bufferedWriter = null;
        try {
            // FileWriter is opened in append mode, so each call adds msg and a line separator
            // after the existing content.
            bufferedWriter = new BufferedWriter(new FileWriter(filePath, true));
            bufferedWriter.write(msg);
            bufferedWriter.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            // A null writer means FileWriter could not be opened, so false is returned and finally
            // has nothing to close.
            if (bufferedWriter == null) {
                return false;
            }
        } finally {
            if (bufferedWriter != null) {
                try {
                    // 刷新缓冲区，写入数据
                    bufferedWriter.flush();
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
        }
        return flag;
    }

    public String aiSaveName(String voice) {
        String str = "";
        // Unknown voice ids leave the label empty, so the name starts with an underscore; the
        // switch throws on a null voice.
        switch (voice) {
            case "xiaoyan":
                str = "甜美女声AI配音";
                break;
            case "aisjiuxu":
                str = "亲切男声AI配音";
                break;
            case "aisxping":
                str = "知性女声AI配音";
                break;
            case "aisbabyxu":
                str = "亲切女声AI配音";
                break;
            case "aisjinger":
                str = "可爱童声AI配音";
                break;
        }
        // The default-locale stamp is yyMMdd_HHmmss, so a result is the label, an underscore,
        // twelve digits split by an underscore, and .mp3.
        String timeStr = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date());
        StringBuffer sb = new StringBuffer();
        sb.append(str)
                .append("_")
                .append(timeStr)
                .append(".mp3");
        return sb.toString();
    }

    public static boolean checkFileExist(String srcPath) {
        // Null and empty paths return false without touching the file system.
        if (TextUtils.isEmpty(srcPath)) {
            return false;
        }

        File file = new File(srcPath);
        if (!file.exists()) {
            Log.e("FileUtil", srcPath + " is not exist!");
            return false;
        }

        return true;
    }

    public static String getFileSuffix(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        } else if (!fileName.contains(".")) {
            return null;
        } else {
            // The suffix keeps the dot and starts at the last one, so a.b.wav gives .wav; names
            // without a dot give null.
            return fileName.substring(fileName.lastIndexOf("."));
        }
    }
}
