// Stand-in for xUtils3's RequestParams (not served): a request's URL, query and body fields, sent as a form or multipart POST.
package org.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class RequestParams {
    private final String uri;
    private final StringBuilder query = new StringBuilder();
    private final ArrayList<Object[]> body = new ArrayList<>();
    private boolean multipart;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    public void addQueryStringParameter(String name, String value) {
        query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(name, UTF_8)).append('=').append(URLEncoder.encode(value, UTF_8));
    }

    public void addBodyParameter(String name, Object value) {
        if (value != null) {
            body.add(new Object[]{name, value});
            multipart |= value instanceof File;
        }
    }

    public void addParameter(String name, Object value) {
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                addBodyParameter(name, item);
            }
        } else {
            addBodyParameter(name, value);
        }
    }

    /**
     * The library's RequestParams has no post method; here it builds the body and sends it
     * synchronously on the calling thread.
     */
    public String post() throws IOException {
        String boundary = UUID.randomUUID().toString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object[] field : body) {
            String name = (String) field[0];
            if (!multipart) {
                out.write(((out.size() > 0 ? "&" : "") + URLEncoder.encode(name, UTF_8) + "=" + URLEncoder.encode(String.valueOf(field[1]), UTF_8)).getBytes(UTF_8));
                continue;
            }
            boolean file = field[1] instanceof File;
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
                    + (file ? "; filename=\"" + ((File) field[1]).getName() + "\"\r\nContent-Type: application/octet-stream" : "") + "\r\n\r\n").getBytes(UTF_8));
            out.write(file ? Files.readAllBytes(((File) field[1]).toPath()) : String.valueOf(field[1]).getBytes(UTF_8));
            out.write("\r\n".getBytes(UTF_8));
        }
        if (multipart) {
            out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri + query).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary : "application/x-www-form-urlencoded; charset=UTF-8");
        connection.getOutputStream().write(out.toByteArray());
        if (connection.getResponseCode() >= 300) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + uri);
        }
        return new String(connection.getInputStream().readAllBytes(), UTF_8);
    }
}
