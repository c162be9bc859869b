/*
 * Adds prompt, tip, message, message type, long-description URL, target frame, vertical alignment,
 * anchor, content style class, access key and an "end" named child to a rich-text editor
 * component. Each property is written under an attribute key with setAttributeValue and read back
 * through resolveString or resolveCharacter. Setters take a literal value, a BoundValue, a
 * DataBoundValue built from a select object (optionally with a namespace and name), or a
 * BundleBoundValue made from a bundle name and key. Every instance accessor has a static twin that
 * applies the same keys to any MutableUINode.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RichTextEditorBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * The instance accessors are final, so a subclass cannot change how these attributes are stored.
 * Only the protected constructor lets a subclass choose its local name.
 */
public class MessageRichTextEditorBean
  extends RichTextEditorBean
  implements MessageBean
{

    /**
     * Delegates with the fixed local name "messageRichTextEditor".
     */
    public MessageRichTextEditorBean()
    {
        this(false, "messageRichTextEditor");
    }

    /**
     * The end content is held as a named child rather than an attribute. setEnd replaces it, and
     * this getter passes null as the first argument to getNamedChild.
     */
    public final UINode getEnd()
    {
        return getNamedChild(null, "end");
    }

    public final void setEnd(UINode end)
    {
        setNamedChild("end", end);
    }

    public final String getPrompt()
    {
        // Whichever setter stored the prompt, the stored object goes through resolveString. Every
        // prompt setter writes PROMPT_ATTR, so the most recent call wins.
        return resolveString(getAttributeValue(PROMPT_ATTR));
    }

    public final void setPrompt(String prompt)
    {
        setAttributeValue(PROMPT_ATTR, prompt);
    }

    public final void setTranslatablePrompt(String bundleName, String key)
    {
        // Stores a BundleBoundValue built from the bundle name and key in place of literal prompt
        // text.
        setAttributeValue(PROMPT_ATTR, new BundleBoundValue(bundleName, key));
    }

    public final String getLongDescURL()
    {
        return resolveString(getAttributeValue(LONG_DESC_URL_ATTR));
    }

    public final void setLongDescURL(String longDescURL)
    {
        setAttributeValue(LONG_DESC_URL_ATTR, longDescURL);
    }

    /**
     * The BoundValue object itself is stored under the key, not a value taken from it.
     */
    public final void setLongDescURLBinding(BoundValue binding)
    {
        setAttributeValue(LONG_DESC_URL_ATTR, binding);
    }

    /**
     * Builds a DataBoundValue from the select object alone. The three-argument overload below also
     * gives it a namespace and name.
     */
    public final void setLongDescURLBinding(Object select)
    {
        setAttributeValue(LONG_DESC_URL_ATTR, new DataBoundValue(select));
    }

    public final void setLongDescURLBinding(String namespace, String name, Object select)
    {
        setAttributeValue(LONG_DESC_URL_ATTR, new DataBoundValue(namespace, name, select));
    }

    public final String getTargetFrame()
    {
        return resolveString(getAttributeValue(TARGET_FRAME_ATTR));
    }

    public final void setTargetFrame(String targetFrame)
    {
        setAttributeValue(TARGET_FRAME_ATTR, targetFrame);
    }

    public final String getVAlign()
    {
        return resolveString(getAttributeValue(V_ALIGN_ATTR));
    }

    public final void setVAlign(String vAlign)
    {
        setAttributeValue(V_ALIGN_ATTR, vAlign);
    }

    public final String getMessageType()
    {
        // Passes "none" to resolveString as a fallback; none of the other string getters here
        // supplies one.
        return resolveString(getAttributeValue(MESSAGE_TYPE_ATTR), "none");
    }

    public final void setMessageType(String messageType)
    {
        setAttributeValue(MESSAGE_TYPE_ATTR, messageType);
    }

    /**
     * Writes MESSAGE_TYPE_ATTR like setMessageType, so the binding and a literal type overwrite
     * each other.
     */
    public final void setMessageTypeBinding(BoundValue binding)
    {
        setAttributeValue(MESSAGE_TYPE_ATTR, binding);
    }

    public final void setMessageTypeBinding(Object select)
    {
        setAttributeValue(MESSAGE_TYPE_ATTR, new DataBoundValue(select));
    }

    public final void setMessageTypeBinding(String namespace, String name, Object select)
    {
        setAttributeValue(MESSAGE_TYPE_ATTR, new DataBoundValue(namespace, name, select));
    }

    public final String getTip()
    {
        return resolveString(getAttributeValue(TIP_ATTR));
    }

    public final void setTip(String tip)
    {
        setAttributeValue(TIP_ATTR, tip);
    }

    /**
     * Mirrors setTranslatablePrompt, storing a BundleBoundValue under TIP_ATTR instead of
     * PROMPT_ATTR.
     */
    public final void setTranslatableTip(String bundleName, String key)
    {
        setAttributeValue(TIP_ATTR, new BundleBoundValue(bundleName, key));
    }

    public final String getMessage()
    {
        return resolveString(getAttributeValue(MESSAGE_ATTR));
    }

    public final void setMessage(String message)
    {
        setAttributeValue(MESSAGE_ATTR, message);
    }

    /**
     * As with the message type, the literal setter and the binding overloads share MESSAGE_ATTR.
     */
    public final void setMessageBinding(BoundValue binding)
    {
        setAttributeValue(MESSAGE_ATTR, binding);
    }

    public final void setMessageBinding(Object select)
    {
        setAttributeValue(MESSAGE_ATTR, new DataBoundValue(select));
    }

    public final void setMessageBinding(String namespace, String name, Object select)
    {
        setAttributeValue(MESSAGE_ATTR, new DataBoundValue(namespace, name, select));
    }

    public final String getAnchor()
    {
        return resolveString(getAttributeValue(ANCHOR_ATTR));
    }

    public final void setAnchor(String anchor)
    {
        setAttributeValue(ANCHOR_ATTR, anchor);
    }

    public final String getContentStyleClass()
    {
        return resolveString(getAttributeValue(CONTENT_STYLE_CLASS_ATTR));
    }

    public final void setContentStyleClass(String contentStyleClass)
    {
        setAttributeValue(CONTENT_STYLE_CLASS_ATTR, contentStyleClass);
    }

    public final char getAccessKey()
    {
        // Casts the stored value to Character before resolveCharacter turns it into a char. In
        // this class the only writers of ACCESS_KEY_ATTR are the two setAccessKey methods, and
        // both store a Character.
        return resolveCharacter((Character) getAttributeValue(ACCESS_KEY_ATTR));
    }

    public final void setAccessKey(char accessKey)
    {
        // Boxes the char so the attribute holds a Character object, which is what the getter's
        // cast expects.
        setAttributeValue(ACCESS_KEY_ATTR, new Character(accessKey));
    }

    /**
     * The static forms take the node explicitly and repeat the instance logic. Code holding only a
     * MutableUINode can therefore read and write the same keys without this bean type.
     */
    public static UINode getEnd(MutableUINode node)
    {
        return node.getNamedChild(null, "end");
    }

    public static void setEnd(MutableUINode node, UINode end)
    {
        node.setNamedChild("end", end);
    }

    public static String getPrompt(MutableUINode node)
    {
        // Calls the two-argument getAttributeValue with null first, while the instance getter uses
        // the one-argument form.
        return resolveString(node.getAttributeValue(null, PROMPT_ATTR));
    }

    public static void setPrompt(MutableUINode node, String prompt)
    {
        node.setAttributeValue(PROMPT_ATTR, prompt);
    }

    /**
     * Builds the same BundleBoundValue as the instance setTranslatablePrompt and stores it on the
     * given node.
     */
    public static void setTranslatablePrompt(MutableUINode node, String bundleName, String key)
    {
        node.setAttributeValue(PROMPT_ATTR, new BundleBoundValue(bundleName, key));
    }

    public static String getLongDescURL(MutableUINode node)
    {
        return resolveString(node.getAttributeValue(null, LONG_DESC_URL_ATTR));
    }

    public static void setLongDescURL(MutableUINode node, String longDescURL)
    {
        node.setAttributeValue(LONG_DESC_URL_ATTR, longDescURL);
    }

    public static void setLongDescURLBinding(MutableUINode node, BoundValue binding)
    {
        node.setAttributeValue(LONG_DESC_URL_ATTR, binding);
    }

    public static void setLongDescURLBinding(MutableUINode node, Object select)
    {
        node.setAttributeValue(LONG_DESC_URL_ATTR, new DataBoundValue(select));
    }

    public static void setLongDescURLBinding(MutableUINode node, String namespace, String name, Object select)
    {
        node.setAttributeValue(LONG_DESC_URL_ATTR, new DataBoundValue(namespace, name, select));
    }

    public static String getTargetFrame(MutableUINode node)
    {
        return resolveString(node.getAttributeValue(null, TARGET_FRAME_ATTR));
    }

    public static void setTargetFrame(MutableUINode node, String targetFrame)
    {
        node.setAttributeValue(TARGET_FRAME_ATTR, targetFrame);
    }

    public static String getVAlign(MutableUINode node)
    {
        return resolveString(node.getAttributeValue(null, V_ALIGN_ATTR));
    }

    public static void setVAlign(MutableUINode node, String vAlign)
    {
        node.setAttributeValue(V_ALIGN_ATTR, vAlign);
    }

    public static String getMessageType(MutableUINode node)
    {
        // Uses the same "none" fallback as the instance getMessageType, so both forms pass
        // resolveString the same default.
        return resolveString(node.getAttributeValue(null, MESSAGE_TYPE_ATTR), "none");
    }

    public static void setMessageType(MutableUINode node, String messageType)
    {
        node.setAttributeValue(MESSAGE_TYPE_ATTR, messageType);
    }

    public static void setMessageTypeBinding(MutableUINode node, BoundValue binding)
    {
        node.setAttributeValue(MESSAGE_TYPE_ATTR, binding);
    }

    public static void setMessageTypeBinding(MutableUINode node, Object select)
    {
        node.setAttributeValue(MESSAGE_TYPE_ATTR, new DataBoundValue(select));
    }

    public static void setMessageTypeBinding(MutableUINode node, String namespace, String name, Object select)
    {
        node.setAttributeValue(MESSAGE_TYPE_ATTR, new DataBoundValue(namespace, name, select));
    }

    public static String getTip(MutableUINode node)
    {
        return resolveString(node.getAttributeValue(null, TIP_ATTR));
    }

    public static void setTip(MutableUINode node, String tip)
    {
        node.setAttributeValue(TIP_ATTR, tip);
    }

    public static void setTranslatableTip(MutableUINode node, String bundleName, String key)
    {
        node.setAttributeValue(TIP_ATTR, new BundleBoundValue(bundleName, key));
    }

    public static String getMessage(MutableUINode node)
    {
        return resolveString(node.getAttributeValue(null, MESSAGE_ATTR));
    }

    public static void setMessage(MutableUINode node, String message)
    {
        node.setAttributeValue(MESSAGE_ATTR, message);
    }

    public static void setMessageBinding(MutableUINode node, BoundValue binding)
    {
        node.setAttributeValue(MESSAGE_ATTR, binding);
    }

    public static void setMessageBinding(MutableUINode node, Object select)
    {
        node.setAttributeValue(MESSAGE_ATTR, new DataBoundValue(select));
    }

    public static void setMessageBinding(MutableUINode node, String namespace, String name, Object select)
    {
        node.setAttributeValue(MESSAGE_ATTR, new DataBoundValue(namespace, name, select));
    }

    public static String getAnchor(MutableUINode node)
    {
        return resolveString(node.getAttributeValue(null, ANCHOR_ATTR));
    }

    public static void setAnchor(MutableUINode node, String anchor)
    {
        node.setAttributeValue(ANCHOR_ATTR, anchor);
    }

    public static String getContentStyleClass(MutableUINode node)
    {
        return resolveString(node.getAttributeValue(null, CONTENT_STYLE_CLASS_ATTR));
    }

    public static void setContentStyleClass(MutableUINode node, String contentStyleClass)
    {
        node.setAttributeValue(CONTENT_STYLE_CLASS_ATTR, contentStyleClass);
    }

    public static char getAccessKey(MutableUINode node)
    {
        // Applies the same Character cast as the instance getter; setAccessKey(node, ...) stores a
        // Character under this key.
        return resolveCharacter((Character) node.getAttributeValue(null, ACCESS_KEY_ATTR));
    }

    public static void setAccessKey(MutableUINode node, char accessKey)
    {
        node.setAttributeValue(ACCESS_KEY_ATTR, new Character(accessKey));
    }

    /**
     * The boolean argument is unused and false always goes to the superclass. Subclasses pass their
     * own local name through localName.
     */
    protected MessageRichTextEditorBean(boolean ignored, String localName)
    {
        super(false, localName);
    }
}
