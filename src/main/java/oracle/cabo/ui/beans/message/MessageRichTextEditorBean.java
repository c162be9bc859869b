package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RichTextEditorBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Rich text editor bean that also carries the message attributes (prompt, tip, message, message
 * type, long description URL, end child). Every instance accessor has a static twin that reads or
 * writes the same attribute on any MutableUINode, so a template node and a bean stay
 * interchangeable.
 */
public class MessageRichTextEditorBean
  extends RichTextEditorBean
  implements MessageBean
{

    public MessageRichTextEditorBean()
    {
        // The flag passed here is ignored by the protected constructor, which always passes false
        // to the superclass. Only the local name chosen here separates this bean from a plain rich
        // text editor.
        this(false, "messageRichTextEditor");
    }

    public final UINode getEnd()
    {
        // The end content is stored as a named child rather than an attribute, so it is read and
        // written through the named-child slot "end". Renaming that key breaks both the instance
        // and static accessors at once.
        return getNamedChild(null, "end");
    }

    public final void setEnd(UINode uinode)
    {
        setNamedChild("end", uinode);
    }

    public final String getPrompt()
    {
        return resolveString(getAttributeValue(PROMPT_ATTR));
    }

    public final void setPrompt(String s)
    {
        setAttributeValue(PROMPT_ATTR, s);
    }

    public final void setTranslatablePrompt(String s, String s1)
    {
        // Stores a bundle-bound value instead of a string, so the prompt resolves against the
        // rendering context's resource bundle each time it is read. Calling setPrompt afterwards
        // replaces the binding with a fixed string.
        setAttributeValue(PROMPT_ATTR, new BundleBoundValue(s, s1));
    }

    public final String getLongDescURL()
    {
        return resolveString(getAttributeValue(LONG_DESC_URL_ATTR));
    }

    public final void setLongDescURL(String s)
    {
        setAttributeValue(LONG_DESC_URL_ATTR, s);
    }

    public final void setLongDescURLBinding(BoundValue boundvalue)
    {
        setAttributeValue(LONG_DESC_URL_ATTR, boundvalue);
    }

    public final void setLongDescURLBinding(Object obj)
    {
        setAttributeValue(LONG_DESC_URL_ATTR, new DataBoundValue(obj));
    }

    public final void setLongDescURLBinding(String s, String s1, Object obj)
    {
        setAttributeValue(LONG_DESC_URL_ATTR, new DataBoundValue(s, s1, obj));
    }

    public final String getTargetFrame()
    {
        return resolveString(getAttributeValue(TARGET_FRAME_ATTR));
    }

    public final void setTargetFrame(String s)
    {
        setAttributeValue(TARGET_FRAME_ATTR, s);
    }

    public final String getVAlign()
    {
        return resolveString(getAttributeValue(V_ALIGN_ATTR));
    }

    public final void setVAlign(String s)
    {
        setAttributeValue(V_ALIGN_ATTR, s);
    }

    public final String getMessageType()
    {
        // When no message type is set or the binding yields null, the reader gets "none" rather
        // than null. Callers can compare the result without a null check.
        return resolveString(getAttributeValue(MESSAGE_TYPE_ATTR), "none");
    }

    public final void setMessageType(String s)
    {
        setAttributeValue(MESSAGE_TYPE_ATTR, s);
    }

    public final void setMessageTypeBinding(BoundValue boundvalue)
    {
        setAttributeValue(MESSAGE_TYPE_ATTR, boundvalue);
    }

    /**
     * Wraps the object in a DataBoundValue so the message type is looked up from data at render
     * time. A later plain setMessageType overwrites the binding, because both write the same
     * attribute.
     */
    public final void setMessageTypeBinding(Object obj)
    {
        setAttributeValue(MESSAGE_TYPE_ATTR, new DataBoundValue(obj));
    }

    public final void setMessageTypeBinding(String s, String s1, Object obj)
    {
        setAttributeValue(MESSAGE_TYPE_ATTR, new DataBoundValue(s, s1, obj));
    }

    public final String getTip()
    {
        return resolveString(getAttributeValue(TIP_ATTR));
    }

    public final void setTip(String s)
    {
        setAttributeValue(TIP_ATTR, s);
    }

    public final void setTranslatableTip(String s, String s1)
    {
        setAttributeValue(TIP_ATTR, new BundleBoundValue(s, s1));
    }

    public final String getMessage()
    {
        return resolveString(getAttributeValue(MESSAGE_ATTR));
    }

    public final void setMessage(String s)
    {
        setAttributeValue(MESSAGE_ATTR, s);
    }

    public final void setMessageBinding(BoundValue boundvalue)
    {
        setAttributeValue(MESSAGE_ATTR, boundvalue);
    }

    public final void setMessageBinding(Object obj)
    {
        setAttributeValue(MESSAGE_ATTR, new DataBoundValue(obj));
    }

    public final void setMessageBinding(String s, String s1, Object obj)
    {
        setAttributeValue(MESSAGE_ATTR, new DataBoundValue(s, s1, obj));
    }

    public final String getAnchor()
    {
        return resolveString(getAttributeValue(ANCHOR_ATTR));
    }

    public final void setAnchor(String s)
    {
        setAttributeValue(ANCHOR_ATTR, s);
    }

    public final String getContentStyleClass()
    {
        return resolveString(getAttributeValue(CONTENT_STYLE_CLASS_ATTR));
    }

    public final void setContentStyleClass(String s)
    {
        setAttributeValue(CONTENT_STYLE_CLASS_ATTR, s);
    }

    public final char getAccessKey()
    {
        // The stored value is cast to Character, so anything else placed under ACCESS_KEY_ATTR,
        // such as a String through a generic setter, fails here with a ClassCastException.
        return resolveCharacter((Character) getAttributeValue(ACCESS_KEY_ATTR));
    }

    public final void setAccessKey(char c)
    {
        // The char is boxed because attributes hold objects. The getter relies on this attribute
        // always holding a Character.
        setAttributeValue(ACCESS_KEY_ATTR, new Character(c));
    }

    public static UINode getEnd(MutableUINode mutableuinode)
    {
        // The static form reads the "end" named child with a null rendering context, so any child
        // that depends on the context resolves without one.
        return mutableuinode.getNamedChild(null, "end");
    }

    public static void setEnd(MutableUINode mutableuinode, UINode uinode)
    {
        mutableuinode.setNamedChild("end", uinode);
    }

    public static String getPrompt(MutableUINode mutableuinode)
    {
        // The static readers pass a null rendering context to getAttributeValue, so bound values
        // are evaluated without a context.
        return resolveString(mutableuinode.getAttributeValue(null, PROMPT_ATTR));
    }

    public static void setPrompt(MutableUINode mutableuinode, String s)
    {
        mutableuinode.setAttributeValue(PROMPT_ATTR, s);
    }

    public static void setTranslatablePrompt(MutableUINode mutableuinode, String s, String s1)
    {
        mutableuinode.setAttributeValue(PROMPT_ATTR, new BundleBoundValue(s, s1));
    }

    public static String getLongDescURL(MutableUINode mutableuinode)
    {
        return resolveString(mutableuinode.getAttributeValue(null, LONG_DESC_URL_ATTR));
    }

    public static void setLongDescURL(MutableUINode mutableuinode, String s)
    {
        mutableuinode.setAttributeValue(LONG_DESC_URL_ATTR, s);
    }

    public static void setLongDescURLBinding(MutableUINode mutableuinode, BoundValue boundvalue)
    {
        mutableuinode.setAttributeValue(LONG_DESC_URL_ATTR, boundvalue);
    }

    public static void setLongDescURLBinding(MutableUINode mutableuinode, Object obj)
    {
        mutableuinode.setAttributeValue(LONG_DESC_URL_ATTR, new DataBoundValue(obj));
    }

    public static void setLongDescURLBinding(MutableUINode mutableuinode, String s, String s1, Object obj)
    {
        mutableuinode.setAttributeValue(LONG_DESC_URL_ATTR, new DataBoundValue(s, s1, obj));
    }

    public static String getTargetFrame(MutableUINode mutableuinode)
    {
        return resolveString(mutableuinode.getAttributeValue(null, TARGET_FRAME_ATTR));
    }

    public static void setTargetFrame(MutableUINode mutableuinode, String s)
    {
        mutableuinode.setAttributeValue(TARGET_FRAME_ATTR, s);
    }

    public static String getVAlign(MutableUINode mutableuinode)
    {
        return resolveString(mutableuinode.getAttributeValue(null, V_ALIGN_ATTR));
    }

    public static void setVAlign(MutableUINode mutableuinode, String s)
    {
        mutableuinode.setAttributeValue(V_ALIGN_ATTR, s);
    }

    public static String getMessageType(MutableUINode mutableuinode)
    {
        // Applies the same "none" default as the instance getter, so both paths agree.
        return resolveString(mutableuinode.getAttributeValue(null, MESSAGE_TYPE_ATTR), "none");
    }

    public static void setMessageType(MutableUINode mutableuinode, String s)
    {
        mutableuinode.setAttributeValue(MESSAGE_TYPE_ATTR, s);
    }

    public static void setMessageTypeBinding(MutableUINode mutableuinode, BoundValue boundvalue)
    {
        mutableuinode.setAttributeValue(MESSAGE_TYPE_ATTR, boundvalue);
    }

    public static void setMessageTypeBinding(MutableUINode mutableuinode, Object obj)
    {
        mutableuinode.setAttributeValue(MESSAGE_TYPE_ATTR, new DataBoundValue(obj));
    }

    public static void setMessageTypeBinding(MutableUINode mutableuinode, String s, String s1, Object obj)
    {
        mutableuinode.setAttributeValue(MESSAGE_TYPE_ATTR, new DataBoundValue(s, s1, obj));
    }

    public static String getTip(MutableUINode mutableuinode)
    {
        return resolveString(mutableuinode.getAttributeValue(null, TIP_ATTR));
    }

    public static void setTip(MutableUINode mutableuinode, String s)
    {
        mutableuinode.setAttributeValue(TIP_ATTR, s);
    }

    public static void setTranslatableTip(MutableUINode mutableuinode, String s, String s1)
    {
        mutableuinode.setAttributeValue(TIP_ATTR, new BundleBoundValue(s, s1));
    }

    public static String getMessage(MutableUINode mutableuinode)
    {
        return resolveString(mutableuinode.getAttributeValue(null, MESSAGE_ATTR));
    }

    public static void setMessage(MutableUINode mutableuinode, String s)
    {
        mutableuinode.setAttributeValue(MESSAGE_ATTR, s);
    }

    public static void setMessageBinding(MutableUINode mutableuinode, BoundValue boundvalue)
    {
        mutableuinode.setAttributeValue(MESSAGE_ATTR, boundvalue);
    }

    public static void setMessageBinding(MutableUINode mutableuinode, Object obj)
    {
        mutableuinode.setAttributeValue(MESSAGE_ATTR, new DataBoundValue(obj));
    }

    public static void setMessageBinding(MutableUINode mutableuinode, String s, String s1, Object obj)
    {
        mutableuinode.setAttributeValue(MESSAGE_ATTR, new DataBoundValue(s, s1, obj));
    }

    public static String getAnchor(MutableUINode mutableuinode)
    {
        return resolveString(mutableuinode.getAttributeValue(null, ANCHOR_ATTR));
    }

    public static void setAnchor(MutableUINode mutableuinode, String s)
    {
        mutableuinode.setAttributeValue(ANCHOR_ATTR, s);
    }

    public static String getContentStyleClass(MutableUINode mutableuinode)
    {
        return resolveString(mutableuinode.getAttributeValue(null, CONTENT_STYLE_CLASS_ATTR));
    }

    public static void setContentStyleClass(MutableUINode mutableuinode, String s)
    {
        mutableuinode.setAttributeValue(CONTENT_STYLE_CLASS_ATTR, s);
    }

    public static char getAccessKey(MutableUINode mutableuinode)
    {
        return resolveCharacter((Character) mutableuinode.getAttributeValue(null, ACCESS_KEY_ATTR));
    }

    public static void setAccessKey(MutableUINode mutableuinode, char c)
    {
        mutableuinode.setAttributeValue(ACCESS_KEY_ATTR, new Character(c));
    }

    /**
     * The flag argument is unused and false always goes to the superclass. Subclasses pass their
     * own local name through s.
     */
    protected MessageRichTextEditorBean(boolean flag, String s)
    {
        super(false, s);
    }
}
