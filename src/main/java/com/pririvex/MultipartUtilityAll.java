package com.pririvex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a multipart/form-data request: form fields and files, then finish() returns the server's
 * answer. A missing file throws from addFilePart.
 */
public class MultipartUtilityAll {
    private static final String LINE = "\r\n";
    private final String boundary = "===" + System.currentTimeMillis() + "===";
    private final String charset;
    private final HttpURLConnection connection;
    private OutputStream output;
    private PrintWriter writer;

    public MultipartUtilityAll(String requestURL, String charset) throws IOException {
        this.charset = charset;
        connection = (HttpURLConnection) new URL(requestURL).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    public void addHeaderField(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    /** Opens the body once the headers are set. */
    private PrintWriter writer() throws IOException {
        if (writer == null) {
            output = connection.getOutputStream();
            writer = new PrintWriter(new OutputStreamWriter(output, charset), true);
        }
        return writer;
    }

    public void addFormField(String name, String value) throws IOException {
        writer().append("--").append(boundary).append(LINE);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE);
        writer.append(LINE).append(value).append(LINE);
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        try (InputStream input = new FileInputStream(uploadFile)) {
            writer().append("--").append(boundary).append(LINE);
            writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                    .append("\"; filename=\"").append(uploadFile.getName()).append("\"").append(LINE);
            writer.append("Content-Type: application/octet-stream").append(LINE);
            writer.append(LINE);
            writer.flush();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            writer.append(LINE);
            writer.flush();
        }
    }

    public String finish() throws IOException {
        writer().append("--").append(boundary).append("--").append(LINE);
        writer.close();
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("Server returned status: " + status);
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream input = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                answer.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
        return answer.toString(charset);
    }
}
