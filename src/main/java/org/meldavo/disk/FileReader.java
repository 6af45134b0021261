package org.meldavo.disk;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.meldavo.GridServiceException;

import com.thoughtworks.xstream.XStream;

/**
 * Reads back an object that FileWritter wrote.
 * 
 */
public class FileReader {

	/**
	 * @throws GridServiceException when the file cannot be read or holds no object
	 */
	public Object processFile(String path) throws GridServiceException {
		// Every failure, including an empty or malformed file, reaches the caller as
		// GridServiceException.
		try {
			// UTF-8 must match the encoding FileWritter writes with.
			Reader in = new InputStreamReader(new FileInputStream(path), "UTF-8");
			try {
				return new XStream().fromXML(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new GridServiceException("Could not read " + path, e);
		}
	}
}
