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

    public static String getNewString(String str1, String str2){
        return str1 + str2;
    }

    public static String concatValue(String str, Object value){
        return str + value;
    }

    public static int getTextLength(EditText edit){
        // The count includes leading and trailing whitespace.
        return edit.getText().toString().length();
    }

    public static View getInflater(ViewGroup viewGroup, int id, ViewGroup root, boolean attachToRoot){
        // When attachToRoot is true and root is non-null, LayoutInflater returns root rather than
        // the inflated view.
        return LayoutInflater.from(viewGroup.getContext()).inflate(id, root, attachToRoot);
    }

    public static String getDataCount(RecyclerView recyclerView, StringBuilder strBuilder){
        // This appends to the caller's builder, so any earlier contents stay in the returned
        // string.
        strBuilder.append(recyclerView.getAdapter().getItemCount());
        return strBuilder.toString();
    }

    /**
     * Both parts are added to whatever the builder already holds.
     */
    public static String appendString(StringBuilder strBuilder, String str1, String str2){
        strBuilder.append(str1);
        strBuilder.append(str2);
        return strBuilder.toString();
    }

    public static String getDataValue(XmlPullParser xmlPullParser, StringBuilder strBuilder, String str1){
        strBuilder.append(xmlPullParser.getPositionDescription());
        strBuilder.append(str1);
        return strBuilder.toString();
    }

    /**
     * A null str1 is appended as the text "null".
     */
    public static StringBuilder getStringBuilder(String str1){
        StringBuilder strBuilder = new StringBuilder();
        return strBuilder.append(str1);
    }

    public static void makeMessage(AppCompatActivity baseActivity,int i,Context context,int lengthShort,int gravity,int xOffset,int yOffset){
        Toast toast = Toast.makeText(context, baseActivity.getResources().getString(i),lengthShort);
        toast.setGravity(gravity,xOffset,yOffset);
        toast.show();
    }

    public static void setEditTextError(AppCompatActivity baseActivity,int i,EditText editText){
        editText.setError(baseActivity.getResources().getString(i));
    }

    public static void addStringToList(AppCompatActivity baseActivity,int i,List list){
        list.add(baseActivity.getResources().getString(i));
    }

    public static void setImageDrawable(Activity activity, int i, ImageView image){
        image.setImageDrawable(activity.getResources().getDrawable(i));
    }

    public static void setTextViewColor(Context context,int i,TextView textView){
        textView.setTextColor(context.getResources().getColor(i));
    }
    /**
     * The statements run in order, each separately. If one throws, the later ones do not run, and
     * the earlier ones stay applied unless the caller holds a transaction.
     */
    public static void setExecSQL(SQLiteDatabase mDatabase, String str1,String str2,String str3,String str4){
        mDatabase.execSQL(str1);
        mDatabase.execSQL(str2);
        mDatabase.execSQL(str3);
        mDatabase.execSQL(str4);
    }


    public static void logWarning(String message, Object value,String tag){
        // This logs at verbose level through Log.v.
        Log.v(tag,message+value);
    }

    public static boolean checkTrimEqual(EditText editText, String  value){
        // Only the field text is trimmed, not value, and the comparison ignores case.
        return editText.getText().toString().trim().equalsIgnoreCase(value);
    }

    public static String appendThreeString(String str1, Object str2,String str3){
        return str1+str2+str3;
    }

    /**
     * The toast is positioned before it is shown.
     */
    public static void makeShowMessage(AppCompatActivity baseActivity,int i,Context context,int lengthShort,int gravity,int xOffset,int yOffset){
        Toast toast = Toast.makeText(context, baseActivity.getResources().getString(i),lengthShort);
        toast.setGravity(gravity,xOffset,yOffset);
        toast.show();

    }

}
