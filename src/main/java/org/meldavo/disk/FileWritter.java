/*
 * Writes an object as UTF-8 XML through XStream, in the form FileReader reads back.
 */
package org.meldavo.disk;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import com.thoughtworks.xstream.XStream;

/**
 * Writes an object to a file as XStream XML.
 * 
 */
public class FileWritter {

	public void processFile(String path, Object obj) throws IOException {
		Writer out = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
		try {
			new XStream().toXML(obj, out);
		} finally {
			// Closing in finally also releases the file when serialization throws.
			out.close();
		}
	}
}
