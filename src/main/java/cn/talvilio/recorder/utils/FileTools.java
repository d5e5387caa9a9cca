/*
 * Singleton of file helpers built around two roots: the app's internal files folder, set by init,
 * and the external storage root, set in the constructor. Path helpers join a root with a relative
 * path, and the cleanup methods delete matching files directly inside those folders. The remaining
 * methods read and write bytes, JSON and assets, measure audio length with MediaPlayer, and format
 * sizes and times for display. init must run before any method that builds paths from APP_FILES,
 * or those paths start from an empty string.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.entity.RecodeFile;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

public class FileTools {
	
	private static FileTools instance;
	
	public static FileTools getInstance() {
        if (instance == null) {
            instance = new FileTools();
        }
        return instance;
    }

	/**
	 * APP_FILES stays empty until init(ctx); SD_FILES is the external root with a trailing
	 * separator.
	 */
	public String APP_FILES = "", SD_PATH, SD_FILES;
	
	private FileTools() {
		this.SD_PATH = Environment.getExternalStorageDirectory().getPath();
		this.SD_FILES = this.SD_PATH + File.separator;
	}
	
	/**
	 * Deletes only files ending in .xml directly inside APP_FILES. ClearTempFiles passes an empty
	 * extension, which lists and deletes every entry.
	 */
	public void ClearCache() {
		String[] directories = { APP_FILES };
		this.ClearFiles(directories, ".xml");
	}

	public void ClearTempFiles()
	{
		String[] directories = { APP_FILES };
		this.ClearFiles(directories, "");
	}

	public void ClearFiles(File[] directories, String extension)
	{
		String[] dirs = new String[directories.length];
		for (int i = 0; i < directories.length; i++)
			dirs[i] = directories[i].getPath();
		this.ClearFiles(dirs, extension);
	}
	/**
	 * Each folder is listed once, without recursion. list returns bare names, so each name is
	 * joined back onto its folder before deleting. A non-empty subfolder won't delete, and that
	 * result and any exception are ignored.
	 */
	private void ClearFiles(String[] directories, String extension)
	{
		for (String dir : directories)
		{
			if (this.DirectoryExists(dir))
			{
				String[] filePaths;
				if (this.StringIsNullOrEmpty(extension))
					filePaths = this.DirectoryGetFiles(dir);
				else
					filePaths = this.DirectoryGetFiles(dir, extension);
				if (filePaths != null)
				{
					for (String filePath : filePaths)
					{
						filePath = this.PathCombine(dir, filePath);
						try
						{
							File file = new File(filePath);
							if (file.exists())
								file.delete();
						}
						catch (Exception ex) {}
					}
				}
			}
		}
	}
	
	private String[] DirectoryGetFiles(String dir) {
		String[] filePaths = null;
		File dirFile = new File(dir);
		filePaths = dirFile.list();
		return filePaths;
	}

	/**
	 * Matches by suffix with endsWith, so ".xml" accepts "a.xml" but not "a.xml.bak". A null from
	 * list is passed back, and the caller checks for it.
	 */
	private String[] DirectoryGetFiles(final String dir, final String filter) {
		String[] filePaths = null;
		File dirFile = new File(dir);
		filePaths = dirFile.list(new FilenameFilter() {
		    @Override
		    public boolean accept(File dir, String filename) {
		        return filename.endsWith(filter);
		    }
		});
		return filePaths;
	}
	
	/**
	 * Looks in the app folder first, then under external storage, and returns "" when neither
	 * holds the file.
	 */
	public String FindFilePathInner(String relativePath){
		String result = "";
		String fullPath = this.PathCombine(this.APP_FILES, relativePath);
		if (this.FileExists(fullPath))
			return fullPath;
		try
		{
			fullPath = this.PathCombine(this.SD_FILES, relativePath);
			if (this.FileExists(fullPath))
				return fullPath;
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
		return result;
	}
	
	public String GenFilePathInner(String relativePath) {
		return this.PathCombine(this.APP_FILES, relativePath);
	}

	/**
	 * Plain concatenation with the platform separator, e.g. ("/data/files", "a.json") gives
	 * "/data/files/a.json"; nothing is normalized.
	 */
	private String PathCombine(String path1, String path2) {
		return path1 + File.separator + path2;
	}
	
	/***
	 * 读取文件的字节流
	 * @param file
	 * @return
	 * @throws IOException
	 */
	protected byte[] ReadFileBytes(File file) throws IOException
	{
		byte[] bytes = new byte[0];

		RandomAccessFile f = new RandomAccessFile(file, "r");
		try
		{
			// Get and check length
			long longlength = f.length();
			// Casting to int and comparing detects files too big for one array: a
			// 3,000,000,000-byte length casts to a negative int, differs from the long, and
			// throws.
			int length = (int) longlength;
			if (length != longlength)
				throw new IOException("File size >= 2 GB");
			// Read file and return data
			bytes = new byte[length];
			f.readFully(bytes);
		}
		finally {
			f.close();
		}
		return bytes;
	}

	/***
	 * 读取文件的字节流
	 * @param filePath
	 * @return
	 * @throws IOException
	 */
	public byte[] ReadFileBytes(String filePath) throws IOException {
		File file = new File(filePath);
		return this.ReadFileBytes(file);
	}
	
	/***
	 * 读取文件的输入流
	 * @param filePath
	 * @return
	 * @throws IOException
	 */
	public InputStream ReadFileInputStream(String filePath) throws IOException {
		// Despite the throws clause, a file that can't be opened is logged and null is returned;
		// the caller owns closing the stream.
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(filePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * Returns null when the file is missing or the JSON can't be read or parsed; once opened, the
	 * reader is closed in finally.
	 */
	public Object ReadFromJsonFile(String filePath,Class classType){
		JsonReader reader;
		try {
			reader = new JsonReader(new FileReader(filePath));
		}
		catch(FileNotFoundException e)
		{
			return null;
		}
		try
		{
			Gson gson = new Gson();
			return gson.fromJson(reader, classType);
		}
		catch(JsonIOException e2)
		{
			e2.printStackTrace();
			return null;
		}
		catch(JsonSyntaxException e3)
		{
			e3.printStackTrace();
			return null;
		}
		finally
		{
			try { reader.close(); } catch (IOException e4) { e4.printStackTrace(); }
		}
	}

	/**
	 * Same as the Class overload but takes a Type, so generic targets such as a typed List can be
	 * read.
	 */
	public Object ReadFromJsonFile(String filePath, Type type){
		JsonReader reader;
		try {
			reader = new JsonReader(new FileReader(filePath));
		}
		catch(FileNotFoundException e)
		{
			return null;
		}
		try
		{
			Gson gson = new Gson();
			return gson.fromJson(reader, type);
		}
		catch(JsonIOException e2)
		{
			e2.printStackTrace();
			return null;
		}
		catch(JsonSyntaxException e3)
		{
			e3.printStackTrace();
			return null;
		}
		finally
		{
			try { reader.close(); } catch (IOException e4) { e4.printStackTrace(); }
		}
	}
	
	/**
	 * Overwrites filePath with data; null data writes nothing, and errors are only logged.
	 */
	public void SaveJson(byte[] data, String filePath){
		if(data != null){
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(filePath);
				fos.write(data);
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				try { if (fos != null) fos.close(); } catch (IOException e2) { e2.printStackTrace(); }
			}
		}
	}
	
	public boolean StringIsNullOrEmpty(String str) {
		if (str == null)
			return true;
		if (str.length() == 0)
			return true;
		return false;
	}

	private boolean DirectoryCreateDirectory(String dir) {
		return new File(dir).mkdirs();
	}
	
	private boolean DirectoryExists(String dir) {
		return new File(dir).exists();
	}

	public boolean FileExists(String filePath) {
		return new File(filePath).exists();
	}

	public void init(Context ctx) {
		this.APP_FILES = ctx.getFilesDir().getAbsolutePath();
	}
	
	@SuppressWarnings("unused")
	public void SaveToFile(byte[] data, String savePath) {
		// Writes to "<savePath>.temp" and then renames it to savePath, so savePath is replaced
		// only after a full write. On an I/O error the temp file is deleted and no rename happens;
		// the rename result is not checked.
		String filePath = savePath + ".temp";
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePath);
			fos.write(data);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			try { if (fos != null) fos.close(); } catch (IOException e2) { e2.printStackTrace(); }
			new File(filePath).delete();
			return;
		}
		if (this.FileExists(filePath)) {
			File file = new File(filePath);
			boolean success = file.renameTo(new File(savePath));
		}
	}

	/**
	 * Copies an asset folder tree to disk. Names containing a dot are copied as files, and all
	 * other names are recursed into as subfolders; an empty path means the asset root.
	 * savePathParent must end with a separator, because child folders are built as savePathParent
	 * + name + "/".
	 */
	public void CopyAssets(Context context, String path, String savePathParent) {
		String[] fileNames = null;
		try {
			fileNames = context.getResources().getAssets().list(path);
		} catch (IOException e1) {
			return;
		}
		File fileSave = null;
		File fileParent = new File(savePathParent);
		if (!fileParent.exists()) {
			if (!fileParent.mkdirs())
				fileParent.mkdirs();
		}
		for (int i = 0; i < fileNames.length; i++) {
			try {
				String fileName = fileNames[i];
				if(fileName.contains(".")){
					fileSave = new File(fileParent, fileName);
					// An existing target is deleted first so the copy replaces it; the data then
					// moves in 1024-byte chunks until read reports no more bytes.
					if(fileSave.exists()){
						fileSave.delete();
					}
					InputStream is = null;
					if(path.length()!=0){
						is = context.getAssets().open(path+"/"+fileName);
					}else{
						is = context.getAssets().open(fileName);
					}
					OutputStream os = new FileOutputStream(fileSave);
			        byte[] buffer = new byte[1024];  
			        int length; 
					while ((length = is.read(buffer)) > 0) {
						os.write(buffer, 0, length);
					}  
			        is.close();  
			        os.close();
				}else{
					if(path.length()==0){
						this.CopyAssets(context, fileName, savePathParent + fileName + "/");
					}else{
						this.CopyAssets(context, path + "/" + fileName, savePathParent + fileName + "/");
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Prepares a MediaPlayer synchronously on the file descriptor to read the length in
	 * milliseconds; player and stream are released in finally. A failure shows a toast and returns
	 * 0 if the length was never read. Lengths under one second are raised to 1000, e.g. 450
	 * becomes 1000.
	 */
	public Long getAudieDuration(Context context, String path) {
		long duration=0;
		try {

			MediaPlayer mediaPlayer = new MediaPlayer();
			FileInputStream fis = null;
			try {
				File uriPath = new File(path);
				fis = new FileInputStream(uriPath);
				mediaPlayer.setDataSource(fis.getFD());
				mediaPlayer.prepare();
				duration = mediaPlayer.getDuration();
			} finally {
				mediaPlayer.release();
				if (fis != null) fis.close();
			}

			LogUtils.e("--tag 获取音频文件时长：" + duration);
			if(duration<1000L){//补齐当duration小于一秒时，数据库默认显示为空
				duration = 1000L;
			}


		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showLong("获取音频文件时长失败：" + e.toString());
		}
		return duration;
	}

	/**
	 * The listener reports the duration, raised to 1000 when under one second, and then releases
	 * the player. If setup throws, the player is released and the callback gets 0; the input
	 * stream is closed in finally either way.
	 */
	public void getAudieDurationSync(String path, DuraCallback duraCallback) {
		final MediaPlayer mediaPlayer = new MediaPlayer();
		FileInputStream fis = null;
		try {
			File uriPath = new File(path);
			fis = new FileInputStream(uriPath);
			mediaPlayer.setDataSource(fis.getFD());
			mediaPlayer.prepare();
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					if (duraCallback != null) {
						long duration = mediaPlayer.getDuration();
						if (duration < 1000L) {//补齐当duration小于一秒时，数据库默认显示为空
							duration = 1000L;
						}
						duraCallback.duration(duration);
					}
					mediaPlayer.release();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
			LogUtils.e("--tag 获取音频文件时长err：" + e.toString());
			if(duraCallback!=null){
				duraCallback.duration(0);
			}
		} finally {
			if (fis != null) {
				try { fis.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}
	}

	public interface DuraCallback {
		void duration(long duration);
	}



	/**
	 * Converts milliseconds to "mm:ss", dropping partial seconds and never rolling into hours:
	 * 65000 gives "01:05", 1999 gives "00:01", and 6,000,000 gives "100:00".
	 */
	public String formatTime(long ms) {
		long ss = ms / 1000;
		int mi = (int) (ss / 60);
		int sec = (int) (ss % 60);
		if (mi < 10) {
			if (sec < 10) {
				return "0" + mi + ":" + "0" + sec;
			} else {
				return "0" + mi + ":" + sec;
			}
		} else {
			if (sec < 10) {
				return mi + ":" + "0" + sec;
			} else {
				return mi + ":" + sec;
			}
		}
	}


	/**
	 * 获取文件大小 长度 字节
	 *
	 * @param filePath
	 * @return byte
	 */
	public long getFileSize(String filePath) {
		// Reads the length through the file's channel; returns 0 when the path is missing, is a
		// folder, or can't be opened.
		long fileSize = 0;
		FileChannel fc = null;
		try {
			File f = new File(filePath);
			if (f.exists() && f.isFile()) {
				FileInputStream fis = new FileInputStream(f);
				fc = fis.getChannel();
				fileSize = fc.size();
			} else {
				LogUtils.i("file doesn't exist or is not a file");
			}
		} catch (FileNotFoundException e) {
			LogUtils.e(e.getMessage());
		} catch (IOException e) {
			LogUtils.e(e.getMessage());
		} finally {
			if (null != fc) {
				try {
					fc.close();
				} catch (IOException e) {
					LogUtils.e(e.getMessage());
				}
			}
		}
		return fileSize;
	}

	/**
	 * 格式化返回值 带单位的字符串
	 *
	 * @param size
	 * @return String size
	 */
	public String formatFileSize(long size) {
		// Scales by powers of 1024 and keeps two decimals: 512 gives "512.00B", 1536 gives
		// "1.50KB", and 5,242,880 gives "5.00MB".
		DecimalFormat df = new DecimalFormat("#.00"); // 保留两位小数
		String fileSizeString = "0B";
		if (size == 0) {
			fileSizeString = "0B";
		} else if (size < 1024) {
			fileSizeString = df.format((double) size) + "B";
		} else if (size < 1024 * 1024) {
			fileSizeString = df.format(size / (double) 1024) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			fileSizeString = df.format(size / (double) (1024 * 1024)) + "MB";
		} else {
			fileSizeString = df.format(size / (double) (1024 * 1024 * 1024)) + "GB";
		}
		return fileSizeString;
	}

	/**
	 * 获取指定文件大小
	 *
	 * @param f
	 * @return
	 */
	public long getFileSize(File f) {
		// Uses available() on a fresh stream, which returns an int, so the result can't exceed
		// Integer.MAX_VALUE; a missing file or any exception gives 0.
		long size = 0;
		FileInputStream fis = null;
		try {
			if (f.exists()) {
				fis = new FileInputStream(f);
				size = fis.available();
			} else {
				Log.e("获取文件大小", "文件不存在!");
			}
		} catch (Exception e) {
		} finally {
			if (fis != null) {
				try { fis.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}
		return size;
	}



	/*删除文件*/
	public boolean deleteFile(RecodeFile recodeFile) {
		// The record's path is treated as a folder and its name as an entry in it, and only an
		// entry with exactly that name is deleted. Returns false when path or name is empty, when
		// the folder is missing or empty, or when nothing matched.
		String uuid = recodeFile.getPath();
		String name = recodeFile.getName();
		boolean deleteResult=false;
		if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(name)) {
			return deleteResult;
		}

		File directory = new File(uuid);
		LogUtils.e("--recode2txt--需要删除的文件的路径：" + directory.getPath() + "|" + directory.getAbsolutePath());
		if (directory.exists()) {
			File[] files = directory.listFiles();
			if (files!=null&& files.length!=0){
				for (File file : files) {
					LogUtils.e("--recode2txt--遍历到的文件名称：" + file.getName());
					LogUtils.e("script--删除的的文件名称：" + name);
					if (name.equals(file.getName())) {
						deleteResult=file.delete();
					}
				}
			}
		} else {
			Log.e("tag", "文件不存在！");
		}
		return deleteResult;
	}


	// 获取文件后缀名
	public String getFormatName(String fullName){
		if (TextUtils.isEmpty(fullName)){
			return "";
		}
		// Returns the text after the last dot: "a.tar.gz" gives "gz", "noext" gives "", and "a."
		// also gives "" because split drops trailing empty strings.
		String[] parts = fullName.trim().split("\\.");
		if (parts.length>=2){
			return parts[parts.length-1];
		}
		return "";
	}


	//获取raw文件的内容
	public  String getFromRaw(Context ct) {
		// Reads the bundled raw text resource line by line and joins the lines with no separator,
		// so line breaks are lost; returns null on error.
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(ct.getResources().openRawResource(R.raw.mayun));
			bufReader = new BufferedReader(inputReader);
			String line="";
			String Result="";
			while((line = bufReader.readLine()) != null)
				Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufReader != null) {
				try { bufReader.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}
		return null;
	}


}
