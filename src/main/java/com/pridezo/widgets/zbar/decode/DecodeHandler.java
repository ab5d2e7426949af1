/*
 * Decodes camera frames with ZBar on the thread whose looper this handler is bound to. It reports
 * each outcome to the CaptureActivity's handler, either as a decode_succeeded message carrying the
 * text or as a decode_failed message, and a quit message ends that looper. On success it can also
 * save the cropped code region as a JPEG.
 */
package com.pridezo.widgets.zbar.decode;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pridezo.R;
import com.pridezo.ui.CaptureActivity;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.zbar.lib.ZbarManager;

import java.io.File;
import java.io.FileOutputStream;

final class DecodeHandler extends Handler {


	CaptureActivity activity = null;

	DecodeHandler(CaptureActivity activity) {
		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == R.id.decode) {
			// arg1 is the frame width and arg2 its height.
			decode((byte[]) msg.obj, msg.arg1, msg.arg2);
		} else if (msg.what == R.id.quit) {
			Looper.myLooper().quit();
		}

	}

	private void decode(byte[] data, int width, int height) {
		byte[] rotatedData = new byte[data.length];
		// 旋转数据
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++)
				rotatedData[x * height + height - y - 1] = data[x + y * width];
		}

		// 扫描操作，ZBar
		ZbarManager manager = new ZbarManager();
		// 这里的data已经旋转过了，获取截取图的宽高的时候也需要交换。
		String result = manager.decode(rotatedData, height, width, true, activity.getX(), activity.getY(), activity.getCropWidth(), activity.getCropHeight());

		if (result != null) {
			// 扫描完成后，可以选择保存二维码域上的图片
			if (activity.isNeedCapture()) {
				PlanarYUVLuminanceSource source= new PlanarYUVLuminanceSource(rotatedData,height, width,activity.getX(),activity.getY(),activity.getCropWidth(),activity.getCropHeight(),false);
				// 获取截取区域的数据并保存到file中
				int[] pixels = source.renderThumbnail();
				int thumbnailWidth = source.getThumbnailWidth();
				Bitmap bitmap = Bitmap.createBitmap(pixels, 0, thumbnailWidth, thumbnailWidth, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
				try {
					String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Qrcode/";
					File file = new File(path);
					if (!file.exists())
						file.mkdirs();
					File img = new File(path + "Qrcode.jpg");
					// Deleting first keeps a single file that each saved capture replaces.
					if (img.exists()) {
						img.delete();
					}
					img.createNewFile();
					FileOutputStream fos = new FileOutputStream(img);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); // 格式不影响该数据的解析
					fos.flush();
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			// 解析成功，返回结果
			if (activity.getHandler() != null) {
				Message message = new Message();
				message.obj = result;
				message.what = R.id.decode_succeeded;
				activity.getHandler().sendMessage(message);
			}
		} else {
			// 解析失败，重新扫描
			if (activity.getHandler() != null) {
				activity.getHandler().sendEmptyMessage(R.id.decode_failed);
			}
		}

	}

}
