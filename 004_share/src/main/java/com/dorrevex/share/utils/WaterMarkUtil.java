/*
 * Draws a text watermark near the lower right corner of an image file and writes the result back
 * over the same file as JPEG. The text's pixel width, measured with the chosen font, sets where
 * the text starts, so that the text ends at 95% of the image width.
 */
package com.dorrevex.share.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class WaterMarkUtil {
    public static File addWatermark(File srcImgfile, String watermarkContent,
                                    Color color, Font font) {
        try {

            // 实例化jpeg
            Image srcImg = ImageIO.read(srcImgfile);
            // ImageIO.read returns null when no reader accepts the file. This turns that case into
            // an IOException, which is then wrapped as an UncheckedIOException.
            if (srcImg == null) {
                throw new IOException("无法识别的图片格式: " + srcImgfile);
            }
            // 源图宽度
            int srcImgwidth = srcImg.getWidth(null);
            // 源图高度
            int srcImgheight = srcImg.getHeight(null);

            // 绘图处理缓冲流
            BufferedImage buffImg = new BufferedImage(srcImgwidth, srcImgheight,
                    BufferedImage.TYPE_INT_RGB);
            // TYPE_INT_RGB has no alpha channel, so transparency in the source is not kept. The
            // source is drawn first so the text lands on top of it.
            Graphics2D g = buffImg.createGraphics();
            g.drawImage(srcImg, 0, 0, srcImgwidth, srcImgheight, null);

            // 设置水印颜色
            g.setColor(color);
            // 设置水印字体
            g.setFont(font);

            //设置水印的坐标
            int x = srcImgwidth * 19 / 20 - getwaterMarkLength(watermarkContent,
                    g);
            // The baseline sits at 90% of the height. On a 1000x800 image with 200-pixel-wide
            // text, x = 950 - 200 = 750 and y = 720.
            int y = srcImgheight * 9 / 10;

            // 画水印
            g.drawString(watermarkContent, x, y);

            g.dispose();
            // 实例化一个文件输出流
            try (FileOutputStream outputStream = new FileOutputStream(srcImgfile)) {
                // 以同文件名覆盖原文件
                ImageIO.write(buffImg, "jpg", outputStream);

                outputStream.flush();
            }

            // The same File object is returned, now holding the watermarked JPEG.
            return srcImgfile;
        } catch (IOException e) {
            throw new UncheckedIOException("添加水印失败: " + srcImgfile, e);
        }
    }

    /**
     * 返回水印宽度
     *
     * @param watermarkContent
     * @param g
     * @return
     */
    public static int getwaterMarkLength(String watermarkContent, Graphics2D g) {
        return g.getFontMetrics(g.getFont()).charsWidth(watermarkContent.toCharArray(), 0, watermarkContent.length());
    }
}
