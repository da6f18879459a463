/*
 * Creates files in the shared external public directories and formats durations and byte counts
 * for display. createFile names a file after the current time in milliseconds plus an extension,
 * and creates it along with its parent folders. createFileByName rejects names whose canonical
 * path leaves the target directory. getFilePathByUri reads a content URI's display name, creates a
 * file with that name under Pictures through createFileByName, and copies the URI's stream into
 * it. I/O failures are rethrown as RuntimeException.
 */
package com.prilania.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class FileUtil {


  public static final Long KB = 1024L;
  public static final Long MB = KB * 1024L;
  public static final Long GB = MB * 1024L;


  public static File crateImageFile() {
    return createFile(Environment.DIRECTORY_PICTURES, "jpg");
  }

  public static File crateAudioFile() {
    return createFile(Environment.DIRECTORY_MUSIC, "mp3");
  }

  public static final File createFile(String type, String extName) {
    // Two calls within the same millisecond with the same type and extension get the same name;
    // the existing file is then returned as is, not recreated.
    String fileName = String.valueOf(System.currentTimeMillis()) + "." + extName;
    File file = new File(Environment.getExternalStoragePublicDirectory(type), fileName);
    if (!file.exists()) {
      try {
        file.getParentFile().mkdirs();
        file.createNewFile();
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
    return file;
  }

  public static final File createFileByName(String type, String fileName) {
    File dir = Environment.getExternalStoragePublicDirectory(type);
    File file = new File(dir, fileName);
    try {
      // Adding the separator rejects both escapes such as "../Music/a.mp3" and a name that
      // resolves to the directory itself.
      if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
        throw new IllegalArgumentException("Invalid file name: " + fileName);
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    // Unlike createFile, the parent directory is not created here; if it is missing, createNewFile
    // throws and the caller sees a RuntimeException.
    if(!file.exists()){
      try {
        file.createNewFile();
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
    return file;
  }

  public static String getFileDurationStr(Long fileDuration) {
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
    // GMT+0 makes the long format as a duration, not a local clock time. For example, 3,725,000
    // gives "01:02:05", and 65,000 gives "00:01:05", which is trimmed to "01:05". Values of 24
    // hours or more wrap, since HH runs 0–23.
    formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    String datetime = formatter.format(fileDuration);
    if (datetime.startsWith("00")) {
      datetime = datetime.substring(3);
    }
    return datetime;
  }

  public static String getFileSizeStr(Long fileSize) {
    String result = null;
    DecimalFormat df = new DecimalFormat("0.00");

    // Long division picks the largest unit that fits, then the float division keeps two decimals.
    // For example, 1,572,864 gives "1.50MB" and 1023 gives "1023B".
    if (fileSize / GB >= 1) {
      result = df.format((float) fileSize / (float) GB) + "GB";
    } else if (fileSize / MB >= 1) {
      result = df.format((float) fileSize / (float) MB) + "MB";
    } else if (fileSize / KB >= 1) {
      result = df.format((float) fileSize / (float) KB) + "KB";
    } else {
      result = fileSize + "B";
    }

    return result;
  }


  public static String getFileNameByUri(Context context, Uri uri) {
    String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
    Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null) ;
    // Only the first row's DISPLAY_NAME is read.
    cursor.moveToNext();
    String fileName = cursor.getString(0);
    cursor.close();
    return fileName;
  }

  public static String getFilePathByUri(Context context, Uri uri) {
    // getName keeps only the last path segment, so any directory part of the display name is
    // dropped before the name check.
    String fileName = new File(getFileNameByUri(context, uri)).getName();
    File file = createFileByName(Environment.DIRECTORY_PICTURES, fileName);
    if (!file.exists()) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
    try {
      FileUtils.copyInputStreamToFile(context.getContentResolver().openInputStream(uri), file);
    } catch (FileNotFoundException e) {
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    return file.getAbsolutePath();
  }
}
