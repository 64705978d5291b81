/*
 * Resolves preferences/<prefID>.xml on the classpath to a plain file and opens it for the
 * Preferences XML load and save; a missing resource or one inside a jar makes the lookup or File
 * conversion throw.
 */
package com.dradabex.forms.pref;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URI;
import java.net.URL;

public abstract class FileSystemStoragePref extends Preferences {
	public Writer getDocumentWriter() throws Exception {
		
		URL url = getClass().getResource("/preferences/" + getPrefID() + ".xml");
		URI uri = new URI(url.toString());
		File f = new File(uri);
		// Opening truncates the existing file; saveDocument closes this writer after writing.
		Writer fWriter = new FileWriter(f);
	
		return fWriter;
	}
	public Reader getDocumentReader() throws Exception {
		URL url = getClass().getResource("/preferences/" + getPrefID() + ".xml");
		URI uri = new URI(url.toString());
		File f = new File(uri);
		Reader reader = new FileReader(f);
		
		return reader;
	}
	
}
