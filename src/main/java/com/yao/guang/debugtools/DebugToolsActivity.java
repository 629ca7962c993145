/*
 * Builds a single ListView from DebugModelManager's models, in one of two modes chosen by the page
 * extra. Without a valid index it lists the model titles: tapping a title runs that model's
 * action, or reopens this activity at that index. With a valid index it lists that model's items
 * as title plus value and passes each tap to the item's onClick.
 */
package com.yao.guang.debugtools;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugModelManager;

/**
 * The debug tools: the list of pages (DebugModelManager's models); with EXTRA_PAGE, the rows of one page.
 */
public class DebugToolsActivity extends Activity {

    public static final String EXTRA_PAGE = "page";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<DebugModel> models = DebugModelManager.getInstance(this).getModels();
        // A missing extra gives -1, which selects the list of pages.
        final int page = getIntent().getIntExtra(EXTRA_PAGE, -1);
        ListView list = new ListView(this);
        List<String> rows = new ArrayList<>();
        // An out-of-range index also falls back to the list of pages; for example, page 5 with 3
        // models.
        if (page >= 0 && page < models.size()) {
            final DebugModel model = models.get(page);
            setTitle(model.getTitle());
            // The rows are strings built once, so a value changed by onClick only appears after
            // the page is reopened.
            for (DebugModelItem item : model.getItems()) rows.add(item.getTitle() + "  " + item.getValue());
            list.setOnItemClickListener((parent, view, position, id) -> model.getItems().get(position).onClick(this));
        } else {
            for (DebugModel model : models) rows.add(model.getTitle());
            // The position matches the model index because the rows were added in the same order
            // as the models.
            list.setOnItemClickListener((parent, view, position, id) -> {
                DebugModel model = models.get(position);
                if (model.getAction() != null) {
                    model.getAction().run();
                } else {
                    // Reuses this activity's own intent, so any other extras it carries pass on to
                    // the page.
                    startActivity(getIntent().setClass(this, DebugToolsActivity.class).putExtra(EXTRA_PAGE, position));
                }
            });
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
