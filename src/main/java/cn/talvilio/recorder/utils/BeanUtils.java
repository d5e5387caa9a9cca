/*
 * Null and emptiness checks for common value types, plus a helper that closes a stream and absorbs
 * any error.
 */
package cn.talvilio.recorder.utils;

import java.io.Closeable;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class BeanUtils
{
    /**
     * Returns the same reference it was given, so it can wrap an expression inline; a null
     * argument makes Objects.requireNonNull throw NullPointerException.
     */
    public static <T> T checkNotNull(T obj)
    {
        return Objects.requireNonNull(obj);
    }

    /**
     * 判断一个对象是否为空
     *
     * @param object Object
     * @return true:为空 false:非空
     */
    public static boolean isEmpty(Object object)
    {
        if (object == null)
        {
            return true;
        }
        if (object instanceof String)
        {
            object.toString().trim().length();
            // A string counts as empty when nothing is left after trim, so "   " is empty but " a
            // " is not.
            return "".equals(object.toString().trim());
        } else if (object instanceof Collection)
        {
            return ((Collection) object).size() == 0;
        } else if (object instanceof Map)
        {
            return ((Map) object).size() == 0;
        } else
        {
            // Any other type is treated as non-empty, including numbers and primitive arrays such
            // as int[]; only a zero-length Object array counts as empty.
            return object instanceof Object[] && ((Object[]) object).length == 0;
        }
    }

    /**
     * 判断一个对象是否非空
     *
     * @param object Object
     * @return true:非空 false:空
     */
    public static boolean isNotEmpty(Object object)
    {
        return !BeanUtils.isEmpty(object);
    }


    /**
     * 关闭流.
     *
     * @param closeable 流
     */
    public static void close(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            } catch (Exception exception)
            {
                // The error is printed and swallowed, so callers never see a close failure; a null
                // argument is skipped.
                exception.printStackTrace();
            }
        }
    }

}
