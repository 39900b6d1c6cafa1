/*
 * Builds a multipart/form-data request body in memory and sends it over HttpURLConnection. The
 * constructor prepares the POST connection and its boundary header; addFormField and addFilePart
 * append parts to the buffer, addHeaderField sets request headers, and finish closes the body,
 * sends it, reads the reply and disconnects. Headers must be added before finish, and each
 * instance serves a single request.
 */
package app.net;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a multipart/form-data POST request over HttpURLConnection. Form fields and file parts
 * are collected first; finish() connects, sends them and returns the reply's lines.
 */
public class MultipartUploader {
    private static final String LINE_FEED = "\r\n";
    /**
     * Separates the parts; it is the current time in milliseconds between === markers, fixed at
     * construction.
     */
    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    /**
     * The whole body, file bytes included, is held here until finish, so memory use grows with the
     * size of the uploaded files.
     */
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartUploader(String requestURL, String charset) throws IOException {
        this.charset = charset;
        boundary = "===" + System.currentTimeMillis() + "===";
        URL url = new URL(requestURL);
        // openConnection does not connect yet; properties set here and through addHeaderField take
        // effect when finish asks for the output stream.
        httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    public void addFormField(String name, String value) throws IOException {
        // Each part is the -- marker and boundary, its headers, a blank line and the value, with
        // every line ending in CRLF as the multipart format requires.
        writeText("--" + boundary + LINE_FEED);
        writeText("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED);
        writeText("Content-Type: text/plain; charset=" + charset + LINE_FEED);
        writeText(LINE_FEED);
        writeText(value + LINE_FEED);
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        // The content type is guessed from the file name's extension; an unknown extension falls
        // back to application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        writeText("--" + boundary + LINE_FEED);
        writeText("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE_FEED);
        writeText("Content-Type: " + contentType + LINE_FEED);
        writeText("Content-Transfer-Encoding: binary" + LINE_FEED);
        writeText(LINE_FEED);
        // The file is copied into the buffer in 4096-byte chunks, and the stream is closed in
        // finally even when a read fails.
        FileInputStream inputStream = new FileInputStream(uploadFile);
        try {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                body.write(buffer, 0, bytesRead);
            }
        } finally {
            inputStream.close();
        }
        // This CRLF ends the file part before the next boundary line.
        writeText(LINE_FEED);
    }

    // A request header, sent with the request when finish() connects
    public void addHeaderField(String name, String value) {
        httpConn.setRequestProperty(name, value);
    }

    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<>();
        // The closing boundary carries a trailing -- and ends the body; parts added after finish
        // are never sent.
        writeText("--" + boundary + "--" + LINE_FEED);
        try {
            OutputStream outputStream = httpConn.getOutputStream();
            body.writeTo(outputStream);
            outputStream.flush();
            outputStream.close();

            // HttpURLConnection's getInputStream throws an IOException for error statuses, so such
            // a reply reaches the caller as an exception rather than as lines; the reply is
            // decoded with the same charset as the body.
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset));
            String line;
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
            reader.close();
        } finally {
            // Runs whether the send or the read succeeds or fails.
            httpConn.disconnect();
        }
        return response;
    }

    private void writeText(String text) throws IOException {
        body.write(text.getBytes(charset));
    }
}
