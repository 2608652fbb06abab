package stub.server;

// Stands in for the image work of the cloud services the app calls (Baidu face detect and
// editattr, Aliyun SegmentBody, OSS image resize): plain colour rules on java.awt images.
// Skin-toned regions are faces; the colour that fills the border is background.

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

final class ImageOps {
    private ImageOps() {
    }

    /** A skin region taken for a face: its box, the share of the box it fills, its mean luma and Cr. */
    static final class Face {
        final int left, top, width, height, area;
        final double fill, luma, cr;

        Face(int left, int top, int width, int height, int area, double luma, double cr) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
            this.area = area;
            this.fill = area / (double) (width * height);
            this.luma = luma;
            this.cr = cr;
        }

        /**
         * Unlike Baidu's face_probability, this score depends only on how much of its box the
         * region fills: filling 0.5 gives 0.4 + 0.375 = 0.775, capped at 0.99.
         */
        double probability() {
            return Math.min(0.99, 0.4 + 0.75 * fill);
        }

        /**
         * Age comes from mean brightness alone, not from the face as Baidu judges it: mean luma
         * 200 gives 70 - 50 = 20, held within 1 to 90.
         */
        int age() {
            return (int) Math.max(1, Math.min(90, Math.round(70 - luma / 4)));
        }

        /**
         * Gender is only a split on mean redness (Cr), not a judgement of the face.
         */
        String gender() {
            return cr > 153 ? "female" : "male";
        }
    }

    static BufferedImage read(byte[] bytes) throws IOException {
        BufferedImage img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) throw new IOException("not an image");
        return img;
    }

    static byte[] write(BufferedImage img, String format) throws IOException {
        if (!format.equals("png") && img.getColorModel().hasAlpha()) {
            BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.createGraphics().drawImage(img, 0, 0, null);
            img = rgb;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(img, format, out)) throw new IOException("no writer for " + format);
        return out.toByteArray();
    }

    private static int[] pixels(BufferedImage img) {
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    private static double luma(int c) {
        return 0.299 * (c >> 16 & 255) + 0.587 * (c >> 8 & 255) + 0.114 * (c & 255);
    }

    private static double cr(int c) {
        return 128 + 0.5 * (c >> 16 & 255) - 0.418688 * (c >> 8 & 255) - 0.081312 * (c & 255);
    }

    private static boolean skin(int c) {
        double cb = 128 - 0.168736 * (c >> 16 & 255) - 0.331264 * (c >> 8 & 255) + 0.5 * (c & 255);
        double cr = cr(c);
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    private static int distance(int a, int b) {
        return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255))
                + Math.abs((a & 255) - (b & 255));
    }

    /** Connected skin regions of at least 0.3% of the image with a face-like shape, largest first. */
    static List<Face> faces(BufferedImage img, int max) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = pixels(img);
        boolean[] seen = new boolean[w * h];
        int[] queue = new int[w * h];
        int minArea = Math.max(30, w * h * 3 / 1000);
        List<Face> found = new ArrayList<>();
        for (int start = 0; start < px.length; start++) {
            if (seen[start] || !skin(px[start])) continue;
            int head = 0, tail = 0, x0 = w, y0 = h, x1 = 0, y1 = 0;
            double sumY = 0, sumCr = 0;
            seen[start] = true;
            queue[tail++] = start;
            while (head < tail) {
                int p = queue[head++], x = p % w, y = p / w;
                x0 = Math.min(x0, x);
                x1 = Math.max(x1, x);
                y0 = Math.min(y0, y);
                y1 = Math.max(y1, y);
                sumY += luma(px[p]);
                sumCr += cr(px[p]);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && !seen[q] && skin(px[q])) {
                        seen[q] = true;
                        queue[tail++] = q;
                    }
                }
            }
            double aspect = (y1 - y0 + 1) / (double) (x1 - x0 + 1);
            // Any skin-coloured blob of this size and shape counts as a face, a hand or bare arm
            // included, and a face whose tones fall outside the Cb/Cr range is missed.
            if (tail >= minArea && aspect >= 0.6 && aspect <= 2.5) {
                found.add(new Face(x0, y0, x1 - x0 + 1, y1 - y0 + 1, tail, sumY / tail, sumCr / tail));
            }
        }
        found.sort((a, b) -> b.area - a.area);
        return found.size() > max ? found.subList(0, max) : found;
    }

    /** The background (grown from the border pixels near the border's mean colour) made transparent. */
    static BufferedImage cutOut(BufferedImage img) {
        // Unlike SegmentBody, which finds the person itself, this clears only background near the
        // border's colour and joined to the border, so a busy background mostly stays opaque.
        int w = img.getWidth(), h = img.getHeight();
        int[] px = pixels(img);
        long r = 0, g = 0, b = 0, n = 0;
        for (int p = 0; p < px.length; p++) {
            int x = p % w, y = p / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                r += px[p] >> 16 & 255;
                g += px[p] >> 8 & 255;
                b += px[p] & 255;
                n++;
            }
        }
        int mean = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        boolean[] background = new boolean[w * h];
        int[] queue = new int[w * h];
        int tail = 0;
        for (int p = 0; p < px.length; p++) {
            int x = p % w, y = p / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && distance(px[p], mean) < 60) {
                background[p] = true;
                queue[tail++] = p;
            }
        }
        for (int head = 0; head < tail; head++) {
            int p = queue[head], x = p % w, y = p / w;
            int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
            for (int q : next) {
                if (q >= 0 && !background[q] && distance(px[q], px[p]) < 30 && distance(px[q], mean) < 120) {
                    background[q] = true;
                    queue[tail++] = q;
                }
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int p = 0; p < px.length; p++) px[p] = background[p] ? 0 : 0xFF000000 | px[p];
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    /** Scaled so its longest side is at most limit (OSS image/resize,l_N). */
    static BufferedImage limit(BufferedImage img, int limit) {
        int w = img.getWidth(), h = img.getHeight(), longest = Math.max(w, h);
        if (limit <= 0 || longest <= limit) return img;
        return scale(img, Math.max(1, w * limit / longest), Math.max(1, h * limit / longest));
    }

    static BufferedImage scale(BufferedImage img, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** The face's box cut out of img, with everything outside the inscribed ellipse transparent. */
    static BufferedImage faceCrop(BufferedImage img, Face face) {
        BufferedImage out = new BufferedImage(face.width, face.height, BufferedImage.TYPE_INT_ARGB);
        double rx = face.width / 2.0, ry = face.height / 2.0;
        for (int y = 0; y < face.height; y++) {
            for (int x = 0; x < face.width; x++) {
                double dx = (x + 0.5 - rx) / rx, dy = (y + 0.5 - ry) / ry;
                int c = img.getRGB(face.left + x, face.top + y);
                out.setRGB(x, y, dx * dx + dy * dy <= 1 ? 0xFF000000 | c : 0);
            }
        }
        return out;
    }

    /**
     * The image with the pixels of the box (left, top, width, height) edited: V2_AGE older than 30
     * greys and darkens, younger smooths and brightens, by how far target is from 30; V2_GENDER
     * target 0 tints blue (male), 1 tints red (female).
     */
    static BufferedImage edit(BufferedImage img, int[] box, String action, int target) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = pixels(img), out = px.clone();
        int x0 = Math.max(0, box[0]), y0 = Math.max(0, box[1]);
        int x1 = Math.min(w, box[0] + box[2]), y1 = Math.min(h, box[1] + box[3]);
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int c = px[y * w + x];
                double r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
                if (action.equals("V2_GENDER")) {
                    r = target == 1 ? r * 0.8 + 50 : r * 0.8;
                    b = target == 1 ? b * 0.8 : b * 0.8 + 50;
                } else if (target >= 30) {
                    double s = Math.min(1, (target - 20) / 60.0), grey = luma(c);
                    r = (r + (grey - r) * s) * (1 - 0.3 * s);
                    g = (g + (grey - g) * s) * (1 - 0.3 * s);
                    b = (b + (grey - b) * s) * (1 - 0.3 * s);
                } else {
                    double s = (30 - target) / 25.0;
                    double[] m = boxMean(px, w, h, x, y);
                    r = m[0] + 40 * s;
                    g = m[1] + 40 * s;
                    b = m[2] + 40 * s;
                }
                out[y * w + x] = 0xFF000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
            }
        }
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        result.setRGB(0, 0, w, h, out, 0, w);
        return result;
    }

    private static double[] boxMean(int[] px, int w, int h, int x, int y) {
        double[] m = new double[3];
        int n = 0;
        for (int yy = Math.max(0, y - 2); yy <= Math.min(h - 1, y + 2); yy++) {
            for (int xx = Math.max(0, x - 2); xx <= Math.min(w - 1, x + 2); xx++, n++) {
                int c = px[yy * w + xx];
                m[0] += c >> 16 & 255;
                m[1] += c >> 8 & 255;
                m[2] += c & 255;
            }
        }
        for (int i = 0; i < 3; i++) m[i] /= n;
        return m;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }
}
