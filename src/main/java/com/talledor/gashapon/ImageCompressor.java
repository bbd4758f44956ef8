/*
 * Crops a bitmap to the square at its top-left corner, with side equal to the shorter dimension,
 * then returns it as JPEG bytes at quality 60 and optionally recycles the source.
 */
package com.talledor.gashapon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

public class ImageCompressor {


    public static byte[] compressToJpeg (Bitmap bitmap, boolean disposeBitmap){

        int width,height;

        //压缩成正方形，裁切左右或者上下
        if (bitmap.getHeight() > bitmap.getWidth()) {
            height = width = bitmap.getWidth();
        } else {
            height = width = bitmap.getHeight();
        }

        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565) ;
        Canvas canvas = new Canvas(newBitmap) ;
        // Identical source and destination rects at the origin copy the pixels 1:1, so no scaling
        // happens.
        canvas.drawBitmap(bitmap,new Rect(0,0,width,height),new Rect(0,0,width,height),null) ;

        if (disposeBitmap)
            bitmap.recycle() ;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream() ;

        // 将Bitmap压缩成JPG进行质量压缩
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream) ;
        // Recycled after compress, because the JPEG data is already in the stream.
        newBitmap.recycle() ;

        byte[] bytes = byteArrayOutputStream.toByteArray() ;

        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            height = bitmap.getHeight();
            width = bitmap.getHeight();
        }

        return bytes;
    }

}
