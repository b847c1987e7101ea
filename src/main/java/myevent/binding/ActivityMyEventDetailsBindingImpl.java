/*
 * Concrete binding that turns a MyEventDetailBean into texts and visibilities on the details
 * layout and on three included resource sections. mapBindings gathers 27 views and included
 * bindings into an array indexed as in sIncludes and sViewsWithIds, and the constructor wires them
 * up and then calls invalidateAll. Changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, derives display values with "--"
 * placeholders for missing fields, writes them, and then flushes the included bindings. Bit 0x1
 * means the bean changed, and 0x2 means everything was invalidated.
 */
package myevent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.ViewVisibilityKt;

import com.example.myeventlibrary.BR;
import com.example.myeventlibrary.R;
import com.example.myeventlibrary.myevent.beans.FileItem;
import com.example.myeventlibrary.myevent.beans.FlyVO;
import com.example.myeventlibrary.myevent.beans.InformationVO;
import com.example.myeventlibrary.myevent.beans.MyEventDetailBean;
import com.example.myeventlibrary.myevent.beans.TeamVO;
import com.example.myeventlibrary.myevent.details.EventStatusTextKt;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityMyEventDetailsBindingImpl extends ActivityMyEventDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: the root at 0, numbered views 1 to 12, the three includes at 13 to 15, and
        // id-mapped views 16 to 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The three included layouts sit inside the LinearLayout in slot 4, and their bindings
        // land in slots 13, 14 and 15.
        sIncludes.setIncludes(4, 
            new String[] {"item_team_resources_team", "item_team_resources_information", "item_fly_resources_information"},
            new int[] {13, 14, 15},
            new int[] {com.example.myeventlibrary.R.layout.item_team_resources_team, com.example.myeventlibrary.R.layout.item_team_resources_information, com.example.myeventlibrary.R.layout.item_fly_resources_information});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl_title, 16);
        sViewsWithIds.put(R.id.ctl_title, 17);
        sViewsWithIds.put(R.id.ll_content, 18);
        sViewsWithIds.put(R.id.tl_title, 19);
        sViewsWithIds.put(R.id.ll_title_1, 20);
        sViewsWithIds.put(R.id.tv_eventType_title, 21);
        sViewsWithIds.put(R.id.ll_title_3, 22);
        sViewsWithIds.put(R.id.tv_address, 23);
        sViewsWithIds.put(R.id.bottom_layout, 24);
        sViewsWithIds.put(R.id.bt_dynamic, 25);
        sViewsWithIds.put(R.id.bt_submit, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Included bindings for the team, information and fly sections; each gets its sub-object from
     * executeBindings and a fixed title on a full invalidation.
     */
    @Nullable
    private final TeamDetailBaseBinding mboundView13;
    @Nullable
    private final FlyInfoBinding mboundView14;
    @Nullable
    private final FlyBinding mboundView15;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public ActivityMyEventDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMyEventDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order, so
        // reordering either side binds views to the wrong fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the build-time tag on each bound view; the root gets this binding as its tag at
        // the end.
        this.resourceList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView13 = (TeamDetailBaseBinding) bindings[13];
        // Registers each included binding as contained in this one, so their rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (FlyInfoBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (FlyBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.planRecyclerView.setTag(null);
        this.addressText.setTag(null);
        this.typeText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, which applies the bean
        // (null until set) and the section titles.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included section also counts, so a flush is needed even when this
        // binding's own flags are clear.
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation, which also reapplies the fixed section titles; the
            // included bindings are invalidated too before one rebind is requested.
            mDirtyFlags = 0x2L;
        }
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // eventDetail is the only variable id handled; any other id is ignored and returns false.
        if (BR.eventDetail == variableId) {
            setEventDetail((com.example.myeventlibrary.myevent.beans.MyEventDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bean may be null; it marks bit 0x1 and notifies observers of the eventDetail property
     * before scheduling the rebind, and the views change only when executeBindings runs.
     */
    public void setEventDetail(@Nullable com.example.myeventlibrary.myevent.beans.MyEventDetailBean EventDetail) {
        this.mEventDetail = EventDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventDetail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change made while binding runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyEventDetailBean eventDetail = mEventDetail;
        // 0x1: eventDetail was set, 0x2: everything was invalidated
        long eventDetailChanged = dirtyFlags & 0x3L;
        String address;
        String name;
        String status;
        int type;
        boolean addressIsNull;
        boolean alarmTimeIsNull;
        boolean nameIsNull;
        boolean isCombat;
        boolean descriptionIsNull;
        boolean statusIsNull;
        boolean hasFiles;
        boolean hasPlanFiles;
        FlyVO flyVO;
        InformationVO informationVO;
        TeamVO teamVO;
        String alarmTime;
        String description;
        if (eventDetailChanged != 0) {
            List<FileItem> fileList;
            List<FileItem> rescuePlanFileList;
            // A null bean makes every derived value null or 0, which later shows "--" placeholders
            // and gives both file checks false.
            if (eventDetail != null) {
                fileList = eventDetail.getFileList();
                address = eventDetail.getAddress();
                alarmTime = eventDetail.getAlarmTime();
                rescuePlanFileList = eventDetail.getRescuePlanFileList();
                name = eventDetail.getName();
                type = eventDetail.getType();
                flyVO = eventDetail.getFlyVO();
                description = eventDetail.getDescription();
                informationVO = eventDetail.getInformationVO();
                teamVO = eventDetail.getTeamVO();
                status = eventDetail.getStatus();
            } else {
                type = 0;
                fileList = null;
                address = null;
                alarmTime = null;
                rescuePlanFileList = null;
                name = null;
                flyVO = null;
                description = null;
                informationVO = null;
                teamVO = null;
                status = null;
            }
            // A null file list counts as zero files.
            int fileCount = fileList != null ? fileList.size() : 0;
            addressIsNull = address == null;
            alarmTimeIsNull = alarmTime == null;
            nameIsNull = name == null;
            isCombat = type == 1;
            descriptionIsNull = description == null;
            statusIsNull = status == null;
            if (eventDetailChanged != 0) {
                // Of the branch bits set here and in the checks below, only 0x4 (type is not 1)
                // and 0x40 (type is neither 1 nor 2) are read later.
                dirtyFlags |= addressIsNull ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= alarmTimeIsNull ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= nameIsNull ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Type 1 sets 0x8; any other type, including 0 for a null bean, sets 0x4 and goes
                // on to the drill and training checks below.
                if (isCombat) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= descriptionIsNull ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= statusIsNull ? 0x20000L : 0x10000L;
            }
            // Same null-as-zero rule for the rescue plan files.
            int planFileCount = rescuePlanFileList != null ? rescuePlanFileList.size() : 0;
            hasFiles = fileCount > 0;
            hasPlanFiles = planFileCount > 0;
        } else {
            hasPlanFiles = false;
            flyVO = null;
            type = 0;
            informationVO = null;
            hasFiles = false;
            address = null;
            alarmTime = null;
            name = null;
            description = null;
            status = null;
            addressIsNull = false;
            alarmTimeIsNull = false;
            nameIsNull = false;
            isCombat = false;
            descriptionIsNull = false;
            statusIsNull = false;
            teamVO = null;
        }
        String displayName;
        String displayStatus;
        // Description, alarm time, address and name show "--" when null, while a null status
        // becomes an empty string.
        if ((dirtyFlags & 0x3L) != 0) {
            if (descriptionIsNull) {
                description = "--";
            }
            if (alarmTimeIsNull) {
                alarmTime = "--";
            }
            if (addressIsNull) {
                address = "--";
            }
            displayName = nameIsNull ? "--" : name;
            displayStatus = statusIsNull ? "" : status;
        } else {
            // Without bit 0x1 or 0x2 no view is written, so these nulls never reach the screen.
            address = null;
            alarmTime = null;
            displayName = null;
            description = null;
            displayStatus = null;
        }
        // 0x4: type is not 1, check whether it is 2
        long notCombat = dirtyFlags & 0x4L;
        boolean isDrill;
        // Type is read again from the bean here; with a null bean it keeps the 0 set above.
        if (notCombat != 0) {
            if (eventDetail != null) {
                type = eventDetail.getType();
            }
            isDrill = type == 2;
            if (notCombat != 0) {
                if (isDrill) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            isDrill = false;
        }
        // 0x40: type is neither 1 nor 2, check whether it is 3
        long notDrill = dirtyFlags & 0x40L;
        String typeLabel;
        // Reached only for a type that is neither 1 nor 2: type 3 gives "训练", and anything else,
        // including 0 for a null bean, gives "--".
        if (notDrill != 0) {
            boolean isTraining = type == 3;
            if (notDrill != 0) {
                dirtyFlags |= isTraining ? 0x8000L : 0x4000L;
            }
            typeLabel = isTraining ? "训练" : "--";
        } else {
            typeLabel = null;
        }
        // Type 2 overrides the label with "演习"; when 0x4 is clear the type was 1, so the label is
        // dropped and typeName uses "实战" instead.
        if ((dirtyFlags & 0x4L) != 0) {
            if (isDrill) {
                typeLabel = "演习";
            }
        } else {
            typeLabel = null;
        }
        long rebind = dirtyFlags & 0x3L;
        // Worked cases: type 1 gives "实战"; type 2 sets 0x4 and 0x80 and gives "演习"; type 3 sets
        // 0x4, 0x40 and 0x8000 and gives "训练"; type 5 sets 0x4, 0x40 and 0x4000 and gives "--".
        String typeName = rebind != 0 ? isCombat ? "实战" : typeLabel : null;
        if (rebind != 0) {
            // hasFiles sets the visibility of resourceList and mboundView8, and hasPlanFiles sets
            // it for mboundView10, mboundView12 and planRecyclerView, all through setVisibleIf.
            ViewVisibilityKt.setVisibleIf(this.resourceList, hasFiles);
            ViewVisibilityKt.setVisibleIf(this.mboundView10, hasPlanFiles);
            ViewVisibilityKt.setVisibleIf(this.mboundView12, hasPlanFiles);
            // The status goes through setStatusText, getting an empty string rather than null when
            // the bean has none.
            EventStatusTextKt.setStatusText(this.mboundView3, displayStatus);
            // Each section gets its sub-object, which is null when the bean or that field is null.
            this.mboundView13.setTeam(teamVO);
            this.mboundView14.setInformation(informationVO);
            this.mboundView15.setFlyVO(flyVO);
            TextViewBindingAdapter.setText(this.mboundView7, description);
            ViewVisibilityKt.setVisibleIf(this.mboundView8, hasFiles);
            ViewVisibilityKt.setVisibleIf(this.planRecyclerView, hasPlanFiles);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.typeText, typeName);
            TextViewBindingAdapter.setText(this.timeText, alarmTime);
            TextViewBindingAdapter.setText(this.nameText, displayName);
        }
        // The fixed section titles are set only on a full invalidation (0x2), not when just the
        // bean changes, since they don't depend on it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView13.setName("队伍资源");
            this.mboundView14.setTitle("情报资源");
            this.mboundView15.setFlyNo("飞行资源");
        }
        // The included bindings are flushed in this same pass, so their views update along with
        // this binding's instead of on a later rebind.
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
