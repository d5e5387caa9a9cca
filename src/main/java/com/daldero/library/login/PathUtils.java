package com.daldero.library.login;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class PathUtils {

    /**
     * 若外部存储中的 zjzuid.txt 已存在，则删除后重新创建
     */
    public static boolean createFile() {
        boolean result;
        try {
            File filedir = new File(
                    Environment.getExternalStorageDirectory(), "zjzuid.txt");
            if (filedir.exists()) {
                filedir.delete();
                filedir.createNewFile();
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
    /**
     * 在外部存储的 zjzuid.txt 中写入内容
     * @param:
     * content:String类型写入的具体内容
     */
    public static boolean whriteContent(String content) {
        boolean result;
        try {
            File filedir = new File(
                    Environment.getExternalStorageDirectory(), "zjzuid.txt");
            FileWriter fw = new FileWriter(filedir);
            fw.write(content);
            fw.close();
            result=true;
        } catch (Exception e) {
            result=false;
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 读取外部存储中的 zjzuid.txt 并返回第一行内容
     * @return:
     * 文件的内容，出错时为空字符串
     */
    public static String readFileContent() {
        String resultStr = "";
        try {
            FileReader fr = new FileReader(new File(
                    Environment.getExternalStorageDirectory(), "zjzuid.txt")); //读取SD卡中文件
            BufferedReader br = new BufferedReader(fr);
            resultStr = br.readLine();
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultStr;
    }

    /**
     * 若缓存目录中的 zjzuid.txt 已存在，则删除后重新创建（机身存储）
     */
    public static boolean createSandboxFile(Context context) {
        boolean result;
        try {
            File filedir = new File(context.getCacheDir(), "zjzuid.txt");
            if (filedir.exists()) {
                filedir.delete();
                filedir.createNewFile();
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 在缓存目录的 zjzuid.txt 中写入内容（机身存储）
     * @param:content
     */
    public static boolean whriteSandboxContent(Context context, String content) {
        boolean result;
        try {
            File filedir = new File(context.getCacheDir(), "zjzuid.txt");
            FileWriter fw = new FileWriter(filedir);
            fw.write(content);
            fw.close();
            result = true;
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取缓存目录中的 zjzuid.txt 并返回第一行内容（机身存储）
     * @return:String 文件的内容，出错时为空字符串
     */
    public static String readSandboxFileContent(Context context) {
        String resultStr = "";
        try {
            File filedir = new File(context.getCacheDir(), "zjzuid.txt");
            FileReader fr = new FileReader(filedir.getPath()); //读取缓存目录中文件
            BufferedReader br = new BufferedReader(fr);
            resultStr = br.readLine();
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultStr;
    }
}
