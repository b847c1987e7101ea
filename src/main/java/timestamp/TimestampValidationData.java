/*
 * Marker XmlBeans type for timestamp validation data that adds no members to XmlObject.
 */
package timestamp;

import org.apache.xmlbeans.XmlObject;

public interface TimestampValidationData extends XmlObject {
}
