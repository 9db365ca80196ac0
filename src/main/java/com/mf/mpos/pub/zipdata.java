/*
 * Packs a file or a whole directory tree into a new zip archive. The public zip checks its
 * arguments, creates the output directory and removes any old archive of the same name. It then
 * passes a base directory to the private recursive zip, which adds one entry per regular file,
 * named relative to that base.
 */
package com.mf.mpos.pub;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class zipdata {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Entry names drop the base prefix: base /data/logs and file /data/logs/a/b.txt give
	 * "a/b.txt". Directories recurse but get no entry, so empty directories are left out.
	 */
	private static void zip(String baseDirName, File target, ZipOutputStream zos)
			throws IOException {
		if (target == null) {
			return;
		}

		if (target.isFile()) {
			File file = target;
			byte[] buf = new byte[1024];
			// 创建Zip实体，并添加进压缩包
			String name = file.getAbsolutePath();
			if (name.indexOf(baseDirName) != -1) {
				if (baseDirName.endsWith(File.separator)) {
					name = name.substring(baseDirName.length());
				} else {
					name = name.substring(baseDirName.length()
							+ File.separator.length());
				}
			}
			ZipEntry zipEntry = new ZipEntry(name);
			zos.putNextEntry(zipEntry);

			// 读取待压缩的文件并写进压缩包 里
			BufferedInputStream bis = new BufferedInputStream(
					new FileInputStream(file));
			int read = 0;
			// Copies the file in chunks of up to 1024 bytes until read returns -1.
			while ((read = bis.read(buf, 0, 1024)) != -1) {
				zos.write(buf, 0, read);
			}
			bis.close();
			zos.closeEntry();

		} else {
			File[] files;
			files = target.listFiles();
			for (int i = 0; i < files.length; i++) {
				String name = files[i].getAbsolutePath();
				if (name.indexOf(target.getAbsolutePath()) != -1) {
				}
				// 递归压缩子文件或子目录
				zip(baseDirName, files[i], zos);
			}
		}
	}

	public static void zip(String srcPath, String zipPath, String zipFileName)
			throws Exception {
		if (isEmpty(srcPath) || isEmpty(zipPath) || isEmpty(zipFileName)) {
			throw new Exception("PARAMETER_IS_NULL");
		}

		CheckedOutputStream cos = null;
		ZipOutputStream zos = null;
		try {
			File target = new File(srcPath);
			// A directory source is rejected when zipPath contains srcPath, so the archive is
			// never written inside the tree being read.
			if (target.isDirectory() && zipPath.indexOf(srcPath) != -1) {
				throw new Exception(
						"zipPath must not be the child directory of srcPath.");
			}

			File zipDir = new File(zipPath);
			if (!zipDir.exists() || !zipDir.isDirectory()) {
				zipDir.mkdirs();
			}

			String zipFilePath = zipPath + File.separator + zipFileName;
			File zipFile = new File(zipFilePath);
			if (zipFile.exists()) {
				SecurityManager securityManager = new SecurityManager();
				// checkDelete throws SecurityException if deletion is not permitted, stopping
				// before the old archive is removed.
				securityManager.checkDelete(zipFilePath);
				zipFile.delete();
			}

			cos = new CheckedOutputStream(new FileOutputStream(zipFile),
					new CRC32());

			zos = new ZipOutputStream(cos);
			String baseDir = srcPath;
			// For a single file the base becomes its parent directory: /tmp/a.txt gives base /tmp
			// and entry "a.txt".
			if (target.isFile()) {
				int index = srcPath.lastIndexOf(File.separator);
				if (index != -1) {
					baseDir = srcPath.substring(0, index);
				}
			}

			zip(baseDir, target, zos);

			zos.flush();
		} catch (Exception e) {
			throw e;
		} finally {
			// Closing the ZipOutputStream also closes the checked and file streams beneath it.
			// Close errors are printed, not thrown.
			if (zos != null) {
				try {
					zos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
