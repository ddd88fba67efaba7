package com.teltanor.tool.utils.file;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * True when something, a file or a directory, exists at the path.
     */
    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }
}
