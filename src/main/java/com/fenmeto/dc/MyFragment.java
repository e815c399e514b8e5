/*
 * A fragment page that shows an image from the app's assets and a text message, and opens
 * MainActivity when tapped. newInstance puts the message and the asset file name in the arguments
 * bundle, which the system keeps when it recreates the fragment. It also saves the passed activity
 * in a static field. onCreateView reads both values back, inflates the layout and hands the file
 * name to getBitmapFromAsset.
 */
package com.fenmeto.dc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class MyFragment extends Fragment {
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String IMAGE_NAME = "IMAGE_NAME";

    public static String imageName;

    static Activity activity;

    public static final MyFragment newInstance(String message,

    Activity acti, String imgName) {
        MyFragment f = new MyFragment();
        Bundle bdl = new Bundle(1);

        bdl.putString(EXTRA_MESSAGE, message);
        bdl.putString(IMAGE_NAME, imgName);

        f.setArguments(bdl);
        activity = acti;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        String message = getArguments().getString(EXTRA_MESSAGE);
        final String imageName = getArguments().getString(IMAGE_NAME);


        View v = inflater.inflate(R.layout.myfragment_layout, container, false);

        ImageView img = v.findViewById(R.id.img);
        img.setImageBitmap(getBitmapFromAsset(imageName));
        TextView messageTextView = v.findViewById(R.id.textView);
        messageTextView.setText(message);

        // Each tap starts a new MainActivity from this fragment's activity.
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });

        return v;

    }

    /**
     * Opens the named asset, decodes it into a Bitmap and then closes the stream; IOExceptions
     * from opening or closing are printed, not thrown.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        // Uses the fragment's own activity, which a fragment restored by the system also has.
        AssetManager assetManager = getActivity().getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(strName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null)
                istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;

    }

}
