/*
 * Shows a bottom sheet that lists image size strings for one category in a three-column grid and
 * returns the chosen size through IDialogCallBack. Callers get an instance from create() and then
 * call setup() with the callback, category key, current value and mode before it is shown. When
 * the view is built, mode 1 fills sizesByCategory from loadFullSizes() and any other mode fills it
 * from loadBasicSizes(). getList() then picks that category's list and the index of the current
 * value, and both go to the adapter. The OK button reads the adapter's selected position, reports
 * that string and closes the sheet.
 */
package com.cynemex.ai7.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hongmu.qiannengcz.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai7.entity.IDialogCallBack;
import com.cynemex.ai7.ui.adapter.DistinguishabilityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogBottom extends AbsBaseCircleDialog {
    public DistinguishabilityAdapter adapter;
    /**
     * Rebuilt by each load method. Keys are the category strings passed to setup(), and values are
     * size strings in the order they are shown.
     */
    public Map<String, List<String>> sizesByCategory = new HashMap<>();
    public String category; 
    public int mode;
    public String selectedValue;
    /**
     * Zero unless getList() finds selectedValue in the category's list. It is not reset between
     * calls, so a miss keeps whatever value was there before.
     */
    public int selectedIndex;

    private void onOkClick(View view) {
        // Takes the string at selectedPosition from the adapter's own item list. The callback must
        // already be set by setup() when OK is tapped.
        String selectedSize = adapter.getItems().get(adapter.selectedPosition);
        callback.ok(selectedSize);
        dismiss();
    }

    public IDialogCallBack callback;

    /**
     * The library's width, gravity and background setters are applied as the code shows; the sheet
     * is pinned to the bottom with a white background.
     */
    public static DialogBottom create() {
        DialogBottom dialog = new DialogBottom();
        dialog.setWidth(1.0f);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }

    public final void loadFullSizes() {
        // Clearing first means no keys from an earlier basic load remain beside the five
        // categories added here.
        sizesByCategory.clear();
        List<String> avatarSizes = new ArrayList<>();
        avatarSizes.add("768x768");
        avatarSizes.add("1024x1024");
        avatarSizes.add("1536x1536");
        sizesByCategory.put("头像图", avatarSizes);
        List<String> portraitSizes = new ArrayList<>();
        portraitSizes.add("768x1024");
        portraitSizes.add("1536x2048");
        sizesByCategory.put("海报传单", portraitSizes);
        List<String> articleSizes = new ArrayList<>();
        articleSizes.add("1024x768");
        articleSizes.add("2048x1536");
        sizesByCategory.put("文章配图", articleSizes);
        List<String> tallPosterSizes = new ArrayList<>();
        tallPosterSizes.add("576x1024");
        tallPosterSizes.add("1152x2048");
        sizesByCategory.put("海报传单2", tallPosterSizes);
        List<String> wallpaperSizes = new ArrayList<>();
        wallpaperSizes.add("1024x576");
        wallpaperSizes.add("2048x1152");
        sizesByCategory.put("电脑壁纸", wallpaperSizes);
    }

    /**
     * Smaller set for any mode other than 1; it holds the categories the basic screens' tiles set,
     * so 海报传单, found only in the full set, gets a null list here.
     */
    public final void loadBasicSizes() {
        sizesByCategory.clear();
        List<String> avatarSizes = new ArrayList<>();
        avatarSizes.add("512x512");
        avatarSizes.add("1024x1024");
        sizesByCategory.put("头像图", avatarSizes);
        List<String> tallPosterSizes = new ArrayList<>();
        tallPosterSizes.add("360x640");
        tallPosterSizes.add("720x1280");
        sizesByCategory.put("海报传单2", tallPosterSizes);
        List<String> articleSizes = new ArrayList<>();
        articleSizes.add("1024x768");
        sizesByCategory.put("文章配图", articleSizes);
        List<String> wallpaperSizes = new ArrayList<>();
        wallpaperSizes.add("640x360"); 
        wallpaperSizes.add("1280x720");
        sizesByCategory.put("电脑壁纸", wallpaperSizes);
    }

    /**
     * Must be called before the view is built, since createView() reads mode, category and selectedValue.
     */
    public void setup(IDialogCallBack callback,String category,String selectedValue,int mode) {
        this.callback = callback;
        this.category = category;
        this.selectedValue = selectedValue;
        this.mode = mode;
    }

    public List<String> getList(){
        try {
            // Scans the whole list, so if a value appeared twice the last match would win.
            // Example: mode 1, category 电脑壁纸 and selectedValue 2048x1152 give index 1. A category
            // with no entry makes get() return null, so size() throws; the exception is printed
            // and selectedIndex keeps its previous value.
            for(int i=0;i<sizesByCategory.get(category).size();i++){
                if(sizesByCategory.get(category).get(i).equals(selectedValue)){
                    selectedIndex = i;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returns the list held in the map itself, or null when the category has no entry.
        return sizesByCategory.get(category);
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view= inflater.inflate(R.layout.dialog_bottom, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The table is loaded here rather than in setup(), so each build of the view uses the mode
        // last passed in.
        if (mode == 1) {
            loadFullSizes();
        } else {
            loadBasicSizes();
        }
        List<String> list = getList();
        // selectedIndex becomes the adapter's initial choice, and the OK handler later reads the
        // adapter's selectedPosition.
        adapter = new DistinguishabilityAdapter(requireActivity(),list,selectedIndex);
        recyclerView.setAdapter(adapter);
        View ok = view.findViewById(R.id.tvOk);
        ok.setOnClickListener(this::onOkClick);
        return view;
    }
}
