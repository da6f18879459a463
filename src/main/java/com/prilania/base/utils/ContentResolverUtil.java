/*
 * Lists files from the MediaStore external files collection whose MIME types match the given
 * extensions. searchFileList passes a callback to o.e along with MANAGE_EXTERNAL_STORAGE. When
 * that callback gets true, getCursor queries using getSelection's clause, getFileList turns each
 * row into a FileEntity and the cursor is closed. filterFileList then keeps entries that exist on
 * disk with a size above zero, and the result goes to the caller's consumer. When it gets false, a
 * toast is shown instead.
 */
package com.prilania.base.utils;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.d.o;
import com.prilania.base.entitys.FileEntity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class ContentResolverUtil {

  private static Cursor getCursor(Context context, List<String> fileExtNames) {
    String volumeName = "external";
    Uri filesUri = MediaStore.Files.getContentUri(volumeName);

    String selection = getSelection(fileExtNames);

    return context.getContentResolver().query(filesUri, null, selection, null, null);
  }

  /**
   * For ["jpg", "png"] this builds mime_type in ('image/jpeg','image/png'). Below API 24 no clause
   * is built and an empty string is returned.
   */
  private static String getSelection(List<String> fileExtNames) {
    StringBuilder whereBuilder = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      whereBuilder = new StringBuilder();
      whereBuilder.append("mime_type in (");
      String joinStr = fileExtNames.stream().map(item ->
        "'" + MimeTypeMap.getSingleton().getMimeTypeFromExtension(item) + "'"
      ).collect(Collectors.joining(","));
      whereBuilder.append(joinStr);
      whereBuilder.append(")");
    }
    return (whereBuilder == null ? "" : whereBuilder.toString());
  }

  private static List<FileEntity> getFileList(Cursor cursor) {
    List<FileEntity> fileList = new ArrayList<>();
    // A null cursor yields an empty list.
    if (cursor != null) {
      while (cursor.moveToNext()) {
        FileEntity f = new FileEntity();
        f.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
        f.fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
        f.filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
        f.fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
        // DATE_MODIFIED is stored in seconds, so it is scaled to the milliseconds Date expects;
        // for example, 90 becomes 90,000.
        f.modifyData = new Date(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000);
        fileList.add(f);
      }
    }
    return fileList;
  }

  private static List<FileEntity> filterFileList(List<FileEntity> sourceList) {
    List<FileEntity> fileList = new ArrayList<>();
    for (FileEntity item : sourceList) {
      File file = new File(item.filePath);
      // Both checks must pass, so a row whose file was deleted or whose recorded size is 0 is
      // dropped.
      if (file.exists() && item.fileSize > 0L) {
        fileList.add(item);
      }
    }
    return fileList;
  }

  public static void searchFileList(Fragment fragment, List<String> fileExtNames, String promptMessage, Consumer<List<FileEntity>> consumer) {
    o.e(fragment, true, false, new o.c_2() {
      @Override
      public void requestResult(boolean hasPermission) {
        if (hasPermission) {
          Cursor cursor = getCursor(fragment.getContext(), fileExtNames);
          List<FileEntity> sourceList = getFileList(cursor);
          // All rows were already copied out, so the cursor can be closed before filtering.
          if (cursor != null) {
            cursor.close();
          }
          List<FileEntity> fileList = filterFileList(sourceList);

          try {
            consumer.accept(fileList);
          } catch (Throwable throwable) {
            // Consumer.accept declares Throwable, and the overridden requestResult cannot throw
            // checked exceptions, so any failure is wrapped unchecked.
            throw new RuntimeException(throwable);
          }
        } else {
          ToastUtil.show("请授予文件访问权限");
        }
      }
    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
  }

}
