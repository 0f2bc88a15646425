/*
 * Loads key-value pairs from a file in the app's assets into one Properties object, which the
 * instance keeps and returns.
 */
package com.valvitro.fplus.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * อ่านไฟล์ .properties จากโฟลเดอร์ assets
 *
 */

public class AssetsPropertyReader {

    private Context _context;
    /**
     * The same Properties object is reused. Loading several files merges them, and a later file
     * overwrites keys of the same name.
     */
    private Properties properties;

    public AssetsPropertyReader(Context context) {
        this._context = context;
        properties = new Properties();
    }

    /**
     * @param fileName ชื่อไฟล์ใน assets เช่น "f-plus-config.properties"
     * @return Properties ที่อ่านได้จากไฟล์
     */
    public Properties getProperties(String fileName) {
        try {
            AssetManager assetManager = _context.getAssets();
            InputStream inputStream = assetManager.open(fileName);
            properties.load(inputStream);
            inputStream.close();
        } catch (IOException e) {
            // A missing or unreadable file is only logged. The current properties, possibly empty,
            // are still returned.
            Log.e("echo", "AssetsPropertyReader : " + e.toString());
        }
        return properties;
    }

}
