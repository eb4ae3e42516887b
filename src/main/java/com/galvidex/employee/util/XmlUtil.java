/*
 * Turns an XML resource into a two-level map. Each index element becomes a key, taken from its
 * first attribute, and maps to the node elements inside it. Each node is keyed by its own first
 * attribute, with its text as the value. The parser is walked event by event, keeping the map of
 * the index currently open and forgetting it at that index's end tag.
 */
package com.galvidex.employee.util;

import android.content.res.XmlResourceParser;
import android.util.ArrayMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * 描述：xml解析
 */

public class XmlUtil {

    public static ArrayMap<String, ArrayMap<String,String>> parseNodes(XmlResourceParser parser) throws Exception {
        if (parser == null) {
            return null;
        }

        ArrayMap<String, ArrayMap<String,String>> arrayMap = null;
        ArrayMap<String, String> typeNodes = null;

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String nodeName;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // The outer map is created only on START_DOCUMENT, so a parser already moved
                    // past that event skips every index and the method returns null.
                    arrayMap = new ArrayMap<>();
                    break;
                case XmlPullParser.START_TAG:
                    nodeName = parser.getName();
                    if ("index".equals(nodeName)) {
                        String id = parser.getAttributeValue(0);
                        typeNodes = new ArrayMap<>();
                        if (arrayMap != null) {
                            // A repeated id replaces the earlier entry and its nodes.
                            arrayMap.put(id,typeNodes);
                        }
                    } else if ("node".equals(nodeName)) {
                        String nodeType = parser.getAttributeValue(0);
                        // nextText() reads up to the node's end tag, so the END_TAG branch never
                        // sees node; a node outside any index is dropped by the null check below.
                        String value = parser.nextText();
                        if (typeNodes != null) {
                            typeNodes.put(nodeType, value);
                        }
                    }

                    break;
                case XmlPullParser.END_TAG:
                    nodeName = parser.getName();
                    if ("index".equals(nodeName)) {
                        typeNodes = null;
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }

        return arrayMap;
    }
}
