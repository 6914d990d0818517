/*
 * Extracts every entry of a zip file under a target directory and throws IOException for any entry
 * whose canonical path falls outside it. Each file entry is streamed to disk in 1 KB chunks.
 */
package com.jalrivia.dz.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip文件解压缩
 * 
 */
public class ZipUtils {
	

	/**
	 * 解压指定压缩包到指定目录
	 * 
	 * @param zipPath
	 * @param descDir
	 * @throws IOException
	 */
	public static  void unzip(String zipPath, String descDir)
			throws IOException {
		ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipPath));
		try {
		while (true) {
			// getNextEntry also closes the previous entry; null means the archive is exhausted,
			// and completion is logged only if LogUtil is enabled.
			ZipEntry entry = zipIn.getNextEntry();
			if (entry == null) {
				LogUtil.logDebug(zipPath + "解压完成");
				return;
			}
			String zipEntryName = entry.getName();
			if (entry.isDirectory()) {
				// 去掉目录名末尾的分隔符
				String dirName = zipEntryName.substring(0, zipEntryName.length() - 1);
				File dir = resolveEntry(descDir, dirName);
				if (dir == null) {
					throw new IOException("Entry is outside of the target dir: " + zipEntryName);
				}
				dir.mkdirs();
				continue;
			}
			File file = resolveEntry(descDir, zipEntryName);
			if (file == null) {
				throw new IOException("Entry is outside of the target dir: " + zipEntryName);
			}
			// Parents are created since a file entry may come without its directory entry; an
			// existing file is overwritten.
			file.getParentFile().mkdirs();
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			try {
			byte[] buf1 = new byte[1024];
			while (true) {
				// read returns -1 at the end of the current entry, not of the archive.
				int len = zipIn.read(buf1);
				if (len == -1) {
					break;
				}
				out.write(buf1, 0, len);
				out.flush();
			}
			} finally {
				out.close();
			}
		}
		} finally {
			zipIn.close();
		}
	}

	private static File resolveEntry(String descDir, String entryName) throws IOException {
		String basePath = new File(descDir + File.separator).getCanonicalPath();
		File target = new File(descDir + File.separator + entryName);
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// Example: descDir /data/x and entry ../y resolve to /data/y, lacking the prefix /data/x/,
		// so null; appending the separator keeps /data/xy from matching, while /data/x itself
		// passes.
		if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
			return null;
		}
		return target;
	}
}
