/*
 * Reads an XML resource through the class loader of ExampleApplication.getInstance() and parses it
 * with SAX, passing events to OemSettingHandler, which builds an OemSetting and writes element
 * text into this loader's text field. Parse errors are printed and swallowed, and the method still
 * returns whatever the handler built: null if no OemSetting element was started.
 */
package com.jalrivia.dz.config2;

import com.jalrivia.dz.third.jpush.ExampleApplication;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * 本类作用:从类路径资源加载xml 文件,并得到所有配置项值
 *
 */
public class OemConfigLoader {

	/** 最近一次解析到的元素文本 */
	String text;
	
	public  Object loadFromResource(String resourceName) { 
		SAXParserFactory factory = SAXParserFactory.newInstance(); 
		// The handler matches on localName, which the parser fills only when namespace-aware.
		factory.setNamespaceAware(true);
		OemSettingHandler handler = new OemSettingHandler(this); 
		InputStream in = null;
		try { 
			SAXParser parser = factory.newSAXParser(); 
			in = ExampleApplication.getInstance().getClassLoader() 
					.getResourceAsStream(resourceName);
			parser.parse(new InputSource(in), handler); 
		} catch (Exception e) { 
			e.printStackTrace(); 
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return handler.getSetting(); 
	} 
}
