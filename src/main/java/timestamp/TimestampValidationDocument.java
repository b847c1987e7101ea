/*
 * XmlBeans document type whose FACTORY resolves the schema type from TypeSystemHolder.typeSystem
 * by its registered name. TYPE holds that type, and getTimestampValidationData returns the
 * contained TimestampValidationData.
 */
package timestamp;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.schema.DocumentFactory;

public interface TimestampValidationDocument extends XmlObject {

    DocumentFactory<TimestampValidationDocument> FACTORY =
            new DocumentFactory<>(TypeSystemHolder.typeSystem, "timestampvalidationdataeb4bdoctype");
    SchemaType TYPE = FACTORY.getType();

    TimestampValidationData getTimestampValidationData();

}
