/*
 * Builds paths under a fixed app folder on external storage and creates, copies, reads, unzips and
 * deletes files there. Every storage path starts from getRootPath, which is empty when storage is
 * not mounted. getPath4Name then adds one named folder, while getPath puts the current user ID, a
 * type and an optional subfolder in front of the create*File targets. unZipFiles returns at once
 * and extracts on a pool thread, calling UnZipFileListener when the entry loop ends without a
 * ZipException or IOException. deleFile walks a tree recursively and deletes the files it finds.
 */
package com.renvenix.golo3.tools;

import android.os.Environment;
import android.util.Log;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.L;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * 目录工具类
 */
public class FileTool {

	/**
	 * Holds only static helpers, so the private constructor keeps it from being instantiated.
	 */
	private FileTool() {
	}

	public static final String CRASH = "crash";

	/**
	 * 项目根目录
	 */
	private static final String ROOT = "renvenix/golo3";
	/**
	 * 图片
	 */
	private static final String IMAGE = "image";
	/**
	 * 视频
	 */
	private static final String VIDEO = "video";
	/**
	 * apk
	 */
	private static final String APK = "apk";
	/**
	 * 日志
	 */
	private static final String LOG = "log";

	/**
	 * Empty when external storage is not mounted. Otherwise it ends with a separator, e.g.
	 * "/storage/emulated/0/renvenix/golo3/".
	 */
	private static String getRootPath() {
		String sdRootPath = getSDRootPath();
		if (!StringUtils.isEmpty(sdRootPath)) {
			return sdRootPath + File.separator + ROOT + File.separator;
		}
		return "";

	}

	public static String getImagePath() {
		return getPath4Name(IMAGE);
	}

	public static String getVideoPath() {
		return getPath4Name(VIDEO);
	}

	public static String getApkPath() {
		return getPath4Name(APK);
	}

	public static String getLogPath() {
		return getPath4Name(LOG);
	}

	public static String getCrashPath() {
		return getPath4Name(CRASH);
	}

	/**
	 * 根据名字获取路径 以此路径为目录
	 * 
	 * @param name
	 * @return
	 */
	public static String getPath4Name(String name) {
		// Returns "" for an empty name or unmounted storage, so the result has to be checked for
		// "" before use; with storage present, name "log" gives the root plus "log/".
		if(StringUtils.isEmpty(name))
			return "";
		String rootPath = getRootPath();
		if(StringUtils.isEmpty(rootPath))
			return "";
		return rootPath + name + File.separator;
	}

	/*
	 * 以登陆后的用户ID为主的路径
	 */
	public static String getUserIdPath() {
		// Unlike getPath4Name, this does not test for an empty root or user ID; it joins the three
		// parts as they are.
		return getRootPath() + ApplicationConfig.getUserId() + File.separator;
	}

	/* 某个目录方式的路径 */
	public static String getUserid4NamePath(String name) {
		if (StringUtils.isEmpty(name)) {
			return "";
		}
		return getUserIdPath() + name + File.separator;
	}

	/**
	 * 判断sdCard是否已经存在
	 * 
	 * @return
	 */
	public static boolean sdCardIsUsed() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * 获取SD卡跟路径
	 * 
	 * @return
	 */
	public static String getSDRootPath() {
		return sdCardIsUsed() ? Environment.getExternalStorageDirectory()
				.getPath() : "";
	}

	/**
	 * 创建语音文件
	 * 
	 * @param fileName
	 *            文件名
	 * @param subDir
	 *            子目录
	 * @return
	 * @throws FileNotFoundException
	 */
	public static File createVoiceFile(String fileName,String subDir) throws FileNotFoundException {
		// mkdirs returns false both when it fails and when the folder already exists, so
		// isDirectory tells the two apart and only a real failure throws. Only the folder is
		// created; the returned File is not created on disk.
		File dirFile = new File(getRootPath(), getPath("voice",subDir));
		if (!dirFile.mkdirs() && !dirFile.isDirectory()) {
			throw new FileNotFoundException("SDCard not found!");
		}
		return new File(dirFile, fileName);
	}

	/**
	 * 创建图片文件
	 * 
	 * @param fileName
	 *            文件名
	 * @param subDir
	 *            子目录
	 * @return
	 * @throws FileNotFoundException
	 */
	public static File createPictureFile(String fileName,String subDir)
			throws FileNotFoundException {
		// Same pattern as createVoiceFile, under the "picture" type folder.
		File dirFile = new File(getRootPath(), getPath("picture",subDir));
		if (!dirFile.mkdirs() && !dirFile.isDirectory()) {
			throw new FileNotFoundException("SDCard not found!");
		}
		return new File(dirFile, fileName);
	}

	/**
	 * 创建缩略图文件
	 * 
	 * @param fileName
	 *            文件名
	 * @param subDir
	 *            子目录
	 * @return
	 * @throws FileNotFoundException
	 */
	public static File createThumbFile(String fileName,String subDir) throws FileNotFoundException {
		File dirFile = new File(getRootPath(), getPath("thumb",subDir));
		if (!dirFile.mkdirs() && !dirFile.isDirectory()) {
			throw new FileNotFoundException("SDCard not found!");
		}
		return new File(dirFile, fileName);

	}

	/**
	 * 创建视频文件
	 * 
	 * @param fileName
	 *            文件名
	 * @param subDir
	 *            子目录
	 * @return
	 * @throws FileNotFoundException
	 */
	public static File createVideoFile(String fileName,String subDir)
			throws FileNotFoundException {
		File dirFile = new File(getRootPath(), getPath("video",subDir));
		if (!dirFile.mkdirs() && !dirFile.isDirectory()) {
			throw new FileNotFoundException("SDCard not found!");
		}
		return new File(dirFile, fileName);
	}

	/**
	 * 创建文件
	 * 
	 * @param fileName
	 *            文件名
	 * @param subDir
	 *            子目录
	 * @return
	 * @throws FileNotFoundException
	 */
	public static File createFile(String fileName,String subDir)
			throws FileNotFoundException {
		// Same pattern again, under the "file" type folder.
		File dirFile = new File(getRootPath(), getPath("file",subDir));
		if (!dirFile.mkdirs() && !dirFile.isDirectory()) {
			throw new FileNotFoundException("SDCard not found!");
		}
		return new File(dirFile, fileName);
	}
	
	/**
	 * 创建安装包文件
	 * @param fileName
	 * @return
	 * @throws IOException 
	 */
	public static File createApkFile(String fileName) throws IOException {
		return createNameFile4Path(APK, fileName);
	}
	
	
	/**
	 * 以某个目录为主 创建文件
	 * @param name
	 * @param fileName 文件名
	 * @return
	 * @throws IOException 
	 */
	public static File createNameFile4Path(String name,String fileName) throws IOException {
		// Unlike the create*File methods, this also creates the empty file if it is absent.
		// Missing storage, a blank name and any error while creating are all reported as
		// IOException.
		String rootPath = getPath4Name(name);
		if(rootPath == null || rootPath.trim().equals("")){
			throw new IOException("sd no found");
		}
		if(fileName == null || fileName.trim().equals("")){
			throw new IOException("file name is null");
		}
		File file = null;
		try {
			File dir = new File(rootPath);
			if(!dir.exists()){
				dir.mkdirs();
			}
			
			file = new File(dir, fileName);
			if(!file.exists()){
				file.createNewFile();
			}
		} catch (Exception e) {
			L.i("FileTool", "createNameFile4Path", "e="+e.toString());
			throw new IOException(e);
		}
		
		return file;
	}

	/**
	 * Builds the relative part joined with '/': user ID "42", type "voice", subDir "a" gives
	 * "42/voice/a". Without a user ID this is "voice/a", and without both it is just "voice".
	 */
	private static String getPath(String type,String subDir) {
		String userId = ApplicationConfig.getUserId();
		String path = null;
		if (!StringUtils.isEmpty(userId)) {
			if (!StringUtils.isEmpty(subDir)) {
				path = String.format("%s/%s/%s", userId, type,subDir);
			} else {
				path = String.format("%s/%s", userId, type);
			}
		} else if (!StringUtils.isEmpty(subDir)) {
			path = String.format("%s/%s", type,subDir);
		} else {
			path = String.format("%s", type);
		}
		return path;
	}
	
	/**
	 * 拷贝文件
	 * @param fromFile
	 * @param toFile
	 * @throws IOException
	 */
	public static void copyFile(File fromFile, File toFile) throws IOException {
		// Copies in 5120-byte chunks. FileOutputStream truncates an existing toFile, so the target
		// ends up holding only the copied bytes. The streams are closed in finally, and any
		// exception still reaches the caller.
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = new BufferedInputStream(new FileInputStream(fromFile));
			out = new BufferedOutputStream(new FileOutputStream(toFile));
			byte[] buffer = new byte[5120];
			int read = -1;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			out.flush();
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}

		}

	}
	
	/**
	 * Called on the pool thread, not on the caller's thread, with the archive's absolute path and
	 * the destination path.
	 */
	public interface UnZipFileListener {
		void onUnZipFileFinish(String zipFilePath, String  destPath) ;
	}
	
	
	/**
	 * 解压文件
	 * @param zipFile
	 * @param destPath
	 */
	public static void unZipFiles(final File zipFile, final String destPath, final UnZipFileListener listener) {
		
		// Extraction runs as a pool task, so the caller learns of completion only through the
		// listener. The listener is not called when opening or reading the archive throws.
		ThreadPoolManager.getInstance("FileTool").startTaskThread(new Runnable() {
			
			@Override
			public void run() {
				if(Thread.currentThread().isInterrupted())
					return;
				ZipFile mZipFile = null;
				try {
					mZipFile = new ZipFile(zipFile);
					Enumeration<?> enums = mZipFile.entries();
					while (enums.hasMoreElements()) {
						// An interrupt between entries ends the loop early, and the listener is
						// still called afterwards for the partial result.
						if(Thread.currentThread().isInterrupted())
							break;
						ZipEntry entry = (ZipEntry) enums.nextElement();
						InputStream is = mZipFile.getInputStream(entry);

						Log.e("unZipFiles", entry.getName() + "-");

						// The target path is destPath, a separator and the entry name; for example
						// "/sd/out" and "a/b.txt" give "/sd/out/a/b.txt".
						String str = String.format("%s%s%s", destPath, File.separator, entry.getName());
						// Entries whose canonical path falls outside destPath, such as names that
						// climb out with "..", have their stream closed and are skipped.
						if (!isInsideDir(destPath, str)) {
							Log.e("unZipFiles", entry.getName() + "-");
							is.close();
							continue;
						}
						// The parent folder is created before writing, so a nested file can be
						// written even when its directory entry comes later or is absent.
						String path = str.substring(0, str.lastIndexOf(File.separator));
						File mFilePath = new File(path);
						Log.e("unZipFiles", mFilePath.getAbsolutePath() + "-");
						if (!mFilePath.exists()) {
							if (mFilePath.mkdirs()) {
								Log.e("unZipFiles", str + "-");
							} else {
								Log.e("unZipFiles", "-");
							}
						}

						File isDirctory = new File(str);
						// Directory entries resolve to a folder that already exists here, so
						// nothing is written for them.
						if (isDirctory.isDirectory()) {
							continue;
						} else {
							Log.e("unZipFiles", str + "-");
							OutputStream os = null;
							try {
								// Any existing file is overwritten. The nested finally closes the
								// entry stream and then the output stream, so os is closed even if
								// is.close throws.
								os = new FileOutputStream(str);
								byte[] buf = new byte[1024];
								int len;
								while ((len = is.read(buf)) > 0) {
									os.write(buf, 0, len);
								}
							} finally {
								try {
									is.close();
								} finally {
									if (os != null) {
										os.close();
									}
								}
							}
						}

					}
					GoloLog.v("zipFile", zipFile.getAbsolutePath());
					listener.onUnZipFileFinish(zipFile.getAbsolutePath(), destPath);
				} catch (ZipException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					if(mZipFile != null){
						try {
							mZipFile.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}
	/**
	 * Canonical paths resolve ".", ".." and symbolic links. The separator-suffixed prefix makes
	 * sure that "/out2/x" does not count as inside "/out".
	 */
	private static boolean isInsideDir(String dirPath, String filePath) throws IOException {
		String base = new File(dirPath).getCanonicalPath();
		String target = new File(filePath).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}

	/**
	 * Each line gets a "\n" appended, so the result ends with a newline whenever the file has any
	 * content.
	 */
	public static String read(String fileName) throws IOException{
		 BufferedReader reader=new BufferedReader(new FileReader(fileName));  
		  StringBuffer sbf=new StringBuffer();
		  String tempStr="";
		  while((tempStr=reader.readLine())!=null){
			  sbf.append(tempStr+"\n");
		  }
		  reader.close();
		  return sbf.toString();
		
	}
	
	/**
	 * @param path 文件或目录
	 * 该方法是将文件或目录的路径字符串传进来，删除该文件或目录下的所有文件
	 */
	public static void deleFile(String path) {
		deleFile(new File(path));
	}
	/**
	 * @param file 文件或目录
	 * 该方法是将一个文件或目录传进来，删除该文件或目录下的所有文件（目录本身保留）
	 */
	public static void deleFile(File file) {
		if (file == null) {
			return;
		}
		// A file is deleted. For a directory, each child is handled recursively, so nested files
		// are removed but every directory, including the top one, remains.
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if(file.isDirectory()){
				File[] chidFiles = file.listFiles();
				for (int i = 0; i < chidFiles.length; i++) {//将目录下的所有文件删除
					deleFile(chidFiles[i]);
				}
			}
		}
	}
}
