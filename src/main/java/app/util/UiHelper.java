/*
 * Static helpers for string building, toasts, resource lookups, view inflation, logging and SQL
 * execution. Every method is stateless. Those needing strings, colours or drawables look them up
 * through the activity or context passed in, so callers must supply a live one.
 */
package app.util;

import android.support.v7.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class UiHelper {

    /**
     * This is plain concatenation, and a null argument appears as "null", so ("a", null) gives
     * "anull".
     */
    public static String getNewString(String first, String second){
        return first + second;
    }

    public static String concatValue(String str, Object value){
        return str + value;
    }

    /**
     * Counts untrimmed characters, so spaces count too and " ab " gives 4.
     */
    public static int getTextLength(EditText edit){
        return edit.getText().toString().length();
    }

    /**
     * The inflater uses viewGroup's context, which may differ from root. With attachToRoot true
     * and a non-null root, the returned view is root itself.
     */
    public static View getInflater(ViewGroup viewGroup, int id, ViewGroup root, boolean attachToRoot){
        return LayoutInflater.from(viewGroup.getContext()).inflate(id, root, attachToRoot);
    }

    /**
     * Appends the adapter's item count to the caller's builder, so "Count: " with 3 items gives
     * "Count: 3". The RecyclerView must have an adapter set.
     */
    public static String getDataCount(RecyclerView recyclerView, StringBuilder strBuilder){
        strBuilder.append(recyclerView.getAdapter().getItemCount());
        return strBuilder.toString();
    }

    /**
     * The given builder is changed, so calling twice with the same builder keeps appending to it.
     */
    public static String appendString(StringBuilder strBuilder, String first, String second){
        strBuilder.append(first);
        strBuilder.append(second);
        return strBuilder.toString();
    }

    /**
     * The parser's position description and then the suffix are appended into the caller's
     * builder.
     */
    public static String getDataValue(XmlPullParser xmlPullParser, StringBuilder strBuilder, String suffix){
        strBuilder.append(xmlPullParser.getPositionDescription());
        strBuilder.append(suffix);
        return strBuilder.toString();
    }

    /**
     * A null text is appended as the word "null".
     */
    public static StringBuilder getStringBuilder(String text){
        StringBuilder strBuilder = new StringBuilder();
        return strBuilder.append(text);
    }

    /**
     * The string is looked up through baseActivity, but the toast is built with context. Gravity
     * and offsets place it on screen.
     */
    public static void makeMessage(AppCompatActivity baseActivity,int stringId,Context context,int duration,int gravity,int xOffset,int yOffset){
        Toast toast = Toast.makeText(context, baseActivity.getResources().getString(stringId),duration);
        toast.setGravity(gravity,xOffset,yOffset);
        toast.show();
    }

    public static void setEditTextError(AppCompatActivity baseActivity,int stringId,EditText editText){
        editText.setError(baseActivity.getResources().getString(stringId));
    }

    /**
     * The list is raw, so the added resource string is not checked against the list's element
     * type.
     */
    public static void addStringToList(AppCompatActivity baseActivity,int stringId,List list){
        list.add(baseActivity.getResources().getString(stringId));
    }

    public static void setImageDrawable(Activity activity, int drawableId, ImageView image){
        image.setImageDrawable(activity.getResources().getDrawable(drawableId));
    }

    public static void setTextViewColor(Context context,int colorId,TextView textView){
        textView.setTextColor(context.getResources().getColor(colorId));
    }
    /**
     * The four statements run in order. No transaction is opened here, so if the third throws, the
     * first two stay applied unless the caller holds a transaction.
     */
    public static void setExecSQL(SQLiteDatabase database, String firstSql,String secondSql,String thirdSql,String fourthSql){
        database.execSQL(firstSql);
        database.execSQL(secondSql);
        database.execSQL(thirdSql);
        database.execSQL(fourthSql);
    }


    /**
     * Message and value are joined with no separator, so ("count=", 5) logs "count=5" at verbose
     * level.
     */
    public static void logVerbose(String message, Object value,String tag){
        Log.v(tag,message+value);
    }

    /**
     * Only the field text is trimmed, and the comparison ignores case. So "  Yes " matches "yes"
     * but not " yes".
     */
    public static boolean checkTrimEqual(EditText editText, String  value){
        return editText.getText().toString().trim().equalsIgnoreCase(value);
    }

    /**
     * For example, ("[", 7, "]") gives "[7]", and null parts appear as "null".
     */
    public static String appendThreeString(String prefix, Object value,String suffix){
        return prefix+value+suffix;
    }

    /**
     * Same behaviour as makeMessage: the text comes from baseActivity's resources, while the toast
     * uses context.
     */
    public static void makeShowMessage(AppCompatActivity baseActivity,int stringId,Context context,int duration,int gravity,int xOffset,int yOffset){
        Toast toast = Toast.makeText(context, baseActivity.getResources().getString(stringId),duration);
        toast.setGravity(gravity,xOffset,yOffset);
        toast.show();

    }

}
