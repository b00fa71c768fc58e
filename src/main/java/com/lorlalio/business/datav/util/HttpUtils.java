/*
 * Sends HTTPS GET or POST requests through HttpsURLConnection and returns the whole response body
 * as a byte array. Both string2Byte overloads get a connection from getHttpUrlConnection; the POST
 * overload first writes the request body with writeToStream, and each then reads the reply through
 * parseToBytes, which closes the response stream. Nothing is shared between calls, since each
 * request builds its own TLS context and connection.
 */
package com.lorlalio.business.datav.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtils {

    /**
     * 设置https请求
     * @param urlString 请求地址
     * @param method 请求方式
     * @return 连接
     * @throws IOException
     */
    private static HttpsURLConnection getHttpUrlConnection (String urlString, String method) throws IOException {
        SSLContext ctx = null;
        try {
            // Empty key managers mean no client certificate is presented, and a new SecureRandom
            // seeds the context.
            ctx = SSLContext.getInstance("TLS");
            // null trust managers: use the platform's default certificate validation
            ctx.init(new KeyManager[0], null, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The factory is set on this connection only rather than installed as a JVM-wide default,
        // so other HTTPS clients keep their own settings.
        SSLSocketFactory sslSocketFactory = ctx.getSocketFactory();

        URL url = new URL(urlString);
        // The cast requires an https URL; an http URL yields a plain HttpURLConnection and a
        // ClassCastException.
        HttpsURLConnection httpUrlConnection = (HttpsURLConnection) url.openConnection();
        httpUrlConnection.setSSLSocketFactory(sslSocketFactory);
        httpUrlConnection.setRequestMethod(method);
        httpUrlConnection.setDoInput(true);
        // Output is enabled for both methods, but the GET path never opens the output stream.
        httpUrlConnection.setDoOutput(true);
        return httpUrlConnection;
    }
    /**
     * inputStream to byte[]
     * @param inputStrem
     * @return
     * @throws IOException
     */
    private static byte[] parseToBytes (InputStream inputStrem) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len = 0;
        try {
            // Copies in 1 KB chunks until read returns -1 at end of stream; the finally block
            // closes the input even when a read fails.
            while ((len = inputStrem.read(buff)) != -1) {
                byteArrayOutputStream.write(buff, 0, len);
            }
        } finally {
            inputStrem.close();
        }
        byte[] rs = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return rs;
    }
    /**
     * 写入stream
     * @param outputStream
     * @param b
     * @throws IOException
     */
    private static void writeToStream(OutputStream outputStream, byte[] b) throws IOException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(b);
        byte[] buff = new byte[1024];
        int len = 0;
        while ((len = byteArrayInputStream.read(buff)) != -1) {
            outputStream.write(buff, 0, len);
        }
        // Closing the output stream completes the request body before the caller asks for the
        // response.
        outputStream.flush();
        outputStream.close();
        byteArrayInputStream.close();
    }
    /**
     * GET
     * @param urlString
     * @return
     * @throws IOException
     */
    public static byte[] string2Byte(String urlString) throws IOException {
        // getInputStream sends the request and throws IOException for error status codes, so a
        // failed reply surfaces as an exception rather than as bytes.
        HttpsURLConnection httpsURLConnection = HttpUtils.getHttpUrlConnection(urlString, "GET");
        InputStream inputStream = httpsURLConnection.getInputStream();
        return HttpUtils.parseToBytes(inputStream);
    }
    /**
     * POST
     * @param urlString
     * @param data
     * @return
     * @throws IOException
     */
    public static byte[] string2Byte(String urlString, String data) throws IOException {
        HttpsURLConnection httpsURLConnection = HttpUtils.getHttpUrlConnection(urlString, "POST");
        OutputStream outputStream = httpsURLConnection.getOutputStream();
        // getBytes uses the platform default charset, so how non-ASCII data is encoded depends on
        // the JVM's setting.
        HttpUtils.writeToStream(outputStream, data.getBytes());
        // The response is read only after the body has been written and closed, keeping the
        // write-then-read order the connection requires.
        InputStream inputStream = httpsURLConnection.getInputStream();
        return HttpUtils.parseToBytes(inputStream);
    }
}
