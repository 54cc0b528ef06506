/*
 * Stores ad cache data under the app's internal files directory: serialized ad models in a "model"
 * folder, video files in a "video" folder and raw text responses in a "vast" folder. putBean
 * writes a model by Java serialization and readModel reads it back. getModelBean picks one stored
 * model through the comparator, and checkDirFileSize prunes invalid models and their cached videos
 * before counting. Each path getter builds on getSDPath and creates its folder when it is missing,
 * so ContextHolder must already hold the app context. I/O failures are logged and yield null, an
 * empty string or a skipped write.
 */
package com.pridefen.ads.utils;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.pridefen.ads.vo.AdCacheModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

import unnamed.ModelComparator;

public class FileManager {

    /**
     * Shared comparator for the priority queue in getModelBean; the model it orders first is the
     * one returned.
     */
    private static final Comparator<AdCacheModel> modelComparator = new ModelComparator();

    /**
     * Deserializes one AdCacheModel from a file, returning null when the file is missing, cannot
     * be opened or read, or names a class that cannot be loaded.
     */
    private static AdCacheModel readModel(File file) {
        if (file.exists()) {
            FileInputStream fileIn = null;
            ObjectInputStream objectIn = null;
            try {
                fileIn = new FileInputStream(file);
                objectIn = new ObjectInputStream(fileIn);
                return (AdCacheModel) objectIn.readObject();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
               // Each stream is closed in its own try so that a failure closing one still lets the
               // other be closed.
               if(objectIn != null) {
                   try {
                       objectIn.close();
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               }
                if(fileIn != null) {
                    try {
                        fileIn.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Counts the readable, valid models in the folder. Unreadable files are left out of the count,
     * and invalid models are deleted together with their cached video. A non-directory or
     * unlistable path gives 0. Example: five files, one unreadable and one invalid, returns 3, and
     * the invalid model file and its video are gone from disk.
     */
    public static int checkDirFileSize(File file) {
        int size = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                // Copied into an ArrayList because the fixed-size Arrays.asList view does not
                // support removal through its iterator.
                List<File> list = new ArrayList<>(Arrays.asList(files));
                AdCacheModel model;
                File videoPath;
                for (Iterator<File> iterator = list.iterator(); iterator.hasNext(); ) {
                    file = iterator.next();
                    model = readModel(file);
                    // Unreadable files only drop out of the count; they stay on disk.
                    if (model == null) {
                        YeLog.e("FileManager", "model is null need delete");
                        iterator.remove();
                    } else if (!model.isValid()) {
                        YeLog.e("FileManager", "model invalid need delete");
                        file.delete();
                        // The video path comes from the model already in memory, so it is still
                        // available after its file was deleted.
                        videoPath = new File(model.videoCachePath);
                        if (videoPath.exists()) {
                            videoPath.delete();
                        }
                        iterator.remove();
                    }
                }
                YeLog.e("FileSystem", "getVideoCacheSize: " + list.size());
                size = list.size();
            }
        }
        return size;
    }

    /**
     * 获取广告视频存储目录
     */
    public static String getAdVideoPath() {
        String filepath = getSDPath();
        // An empty base path gives an empty result instead of a root-relative "/video/".
        if (TextUtils.isEmpty(filepath)) {
            return "";
        } else {
            filepath = filepath + "/video/";
            File file = new File(filepath);
            if (!file.exists()) {
                file.mkdirs();
            }
            return filepath;
        }
    }

    /**
     * Returns null when the model folder is empty or cannot be listed. With one file it returns
     * that file's model. Otherwise it returns the head of a priority queue built from every
     * readable model.
     */
    public static AdCacheModel getModelBean() {

        AdCacheModel model = null;
        File file = new File(getModelPath());
        File[] list = file.listFiles();
        if (list == null || list.length == 0) {
            return null;
        } else if (list.length == 1) {
            return readModel(list[0]);
        } else {
            // Capacity 3 is only an initial sizing; the queue grows to hold every readable model.
            Queue<AdCacheModel> priorityQueue = new PriorityQueue<>(3, modelComparator);
            for (File aFile : list) {
                model = readModel(aFile);
                if(model != null) {
                    priorityQueue.add(model);
                }
            }
            // peek leaves the queue unchanged and gives null when no file could be read.
            model = priorityQueue.peek();
        }
        return model;
    }

    /**
     * Same pattern as getAdVideoPath for the "model" folder; the returned path ends in a slash.
     */
    public static String getModelPath() {
        String filepath = getSDPath();
        if (TextUtils.isEmpty(filepath)) {
            return "";
        } else {
            filepath = filepath + "/model/";
            File file = new File(filepath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return filepath;
    }

    /**
     * Every folder used here sits in the app's internal files directory, which is private to the
     * app.
     */
    public static String getSDPath() {
        return ContextHolder.getGlobalAppContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Reads the whole file as UTF-8 text one character at a time. A missing file returns "", and a
     * read error returns whatever was read before it.
     */
    public static String getVastCache(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");

                int chr;
                while ((chr = inputStreamReader.read()) != -1) {
                    stringBuilder.append((char) chr);
                }

                fileInputStream.close();
                inputStreamReader.close();
            } catch (FileNotFoundException e) {
                YeLog.e("FileSystem", String.valueOf(e));
            } catch (IOException e) {
                YeLog.e("FileSystem", String.valueOf(e));
            }

            return stringBuilder.toString();
        }
    }

    /**
     * Folder for the text responses written by saveVastCache, created on first call.
     */
    public static String getVastPath() {
        String filepath = getSDPath();
        if (TextUtils.isEmpty(filepath)) {
            return "";
        } else {
            filepath = filepath + "/vast/";
            File file = new File(filepath);
            if (!file.exists()) {
                file.mkdirs();
            }
            return filepath;
        }
    }

    /**
     * 返回缓存广告文件数量
     */
    @Keep
    public static int getVideoCacheSize() {
        // Counting also prunes, so each call may delete invalid models and their videos.
        return checkDirFileSize(new File(getModelPath()));
    }


    /**
     * A model with no file path gets a new file named by the current time in milliseconds. That
     * path is set on the model before writing, so it is serialized with it and later saves reuse
     * the same file.
     */
    public static void putBean(AdCacheModel model) {
        if (model != null) {
            File file = null;
            if (TextUtils.isEmpty(model.modelFilePath)) {
                model.modelFilePath = getModelPath() + "/" + System.currentTimeMillis() + ".model";
                file = new File(model.modelFilePath);
            } else {
                file = new File(model.modelFilePath);
                // An existing model's file is removed and rewritten at the same path.
                file.delete();
            }

            FileOutputStream os = null;
            ObjectOutputStream oos = null;
            try {
                os = new FileOutputStream(file);
                oos = new ObjectOutputStream(os);
                oos.writeObject(model);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void saveVastCache(String result) {
        // Each save creates a new UTF-8 file in the vast folder named by the current time in
        // milliseconds; failures are logged, not thrown.
        String path = getVastPath() + System.currentTimeMillis() + ".vast";
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
            try {
                outputStreamWriter.write(result);
                // The writer's flush is what moves its buffered characters into the file; the
                // unbuffered file stream has nothing of its own to flush.
                fileOutputStream.flush();
                outputStreamWriter.flush();
            } finally {
                // Closed on a failed write too, so the file handle is not leaked.
                fileOutputStream.close();
                outputStreamWriter.close();
            }
        } catch (FileNotFoundException e) {
            YeLog.e("FileSystem", String.valueOf(e));
        } catch (IOException e) {
            YeLog.e("FileSystem", String.valueOf(e));
        }

    }
}
