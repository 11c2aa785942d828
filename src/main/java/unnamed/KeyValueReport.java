/*
 * A ReportData subclass with three public string fields, which fastjson serializes under the names
 * type, key and value as their JSONField annotations set.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** A report of one key and its value under a type (EventReporter4#reportSerialized sends its annotated fields). */
public class KeyValueReport extends ReportData {

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "value")
    public String value;
}
