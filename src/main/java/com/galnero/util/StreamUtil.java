/*
 * Reads an input stream fully into a string in 1024-byte chunks and closes the stream even when
 * reading fails; null input gives null.
 */
package com.galnero.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {

	public static String stream2String(InputStream is) throws IOException {
		if(is != null){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			//定义每次读取的最大字节数
			byte[] buffer = new byte[1024];
			int len = -1;
			try {
				while((len = is.read(buffer)) != -1){
					baos.write(buffer, 0, len);
				}
			} finally {
				is.close();
			}
			baos.close();
			// Bytes are decoded with the platform default charset.
			return baos.toString();			
		}
		return null;
	}
}
