package org.ourgrid.common.spec.main;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for OurGrid's MyGrid: compiles a grid description file (GDF) into its list of peers,
 * each a map of its attributes. A line "peer:" starts a peer and the "key : value" lines after it
 * are its attributes; blank lines and lines starting with '#' are skipped.
 */
public class CommonCompiler {

	private List<Map<String, String>> result;

	/**
	 * @throws CompilerException when the file cannot be read, holds no peer, or holds any other line
	 */
	public void compile(String file, String type) throws CompilerException {
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new CompilerException("Could not read the GDF " + file, e);
		}
		List<Map<String, String>> peers = new LinkedList<Map<String, String>>();
		Map<String, String> peer = null;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i).trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			int colon = line.indexOf(':');
			String key = colon < 0 ? "" : line.substring(0, colon).trim();
			String value = line.substring(colon + 1).trim();
			if (key.equals("peer") && value.isEmpty()) {
				peer = new LinkedHashMap<String, String>();
				peers.add(peer);
			} else if (peer != null && !key.isEmpty()) {
				peer.put(key, value);
			} else {
				throw new CompilerException(file + ", line " + (i + 1) + ": not a GDF line: " + line);
			}
		}
		if (peers.isEmpty()) {
			throw new CompilerException(file + ": no peer");
		}
		result = peers;
	}

	public List<Map<String, String>> getResult() {
		return result;
	}
}
