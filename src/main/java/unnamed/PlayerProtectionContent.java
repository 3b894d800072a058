/*
 * Emits composable UI from inside a lambda, choosing one body by kind on every invoke. Each body
 * first tests the boxed changed flags and either emits its content or calls skipToGroupEnd; every
 * body returns Unit. Emitting bodies open layout nodes with startNode, create or reuse them, push
 * measure policy, local map, key hash and modifier through NodeOps setters, and close each node
 * with end(true); replace groups are closed with end(false). Click handlers, states and modifier
 * blocks are cached through rememberedValue and rebuilt only when their own change checks fire or
 * the slot still holds the empty marker. The accent color from the constructor tints buttons,
 * borders, selected titles and underlines.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One Function3 covering five bodies. kind picks the body and fixes how first and second are
 * cast: 0 takes an Entry List and a MovieHandler, 1 two ClickCallback states, 2 an Iterable of
 * String titles and a Selector, 3 ProtectionSettings and a CoroutineScope, and any other
 * value an ArrayList of String titles and a Selector. A mismatched pair fails with
 * ClassCastException only inside invoke.
 */
public final class PlayerProtectionContent implements Function3 {
    /**
     * Accent color: passed to each card in kind 0, to both buttons in kind 1, to highlight
     * borders, non-gray title text and underlines in kind 2 and the default body, and to the delay
     * picker in kind 3.
     */
    public final long color;
    /**
     * Read by the switch in invoke on every call; because it is final, a given instance always
     * renders the same body.
     */
    public final int kind;
    /**
     * first and second are stored without checks by every constructor and only cast inside invoke,
     * so the same instance can be built with any pair and fail later.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the kind 1 body, two toggle buttons side by side; both states are read with getValue
     * and must hold an Integer or null.
     */
    public PlayerProtectionContent(final long color, final ClickCallback startState, final ClickCallback endState) {
        this.kind = 1;
        this.color = color;
        this.first = startState;
        this.second = endState;
    }

    @Override
    public final Object invoke(final Object scope, final Object composer, final Object changed) {
        final long color = this.color;
        final EmptyModifier modifier = EmptyModifier.INSTANCE;
        final ComposerEmptyValue empty = ComposerConstants.EMPTY;

        final Object second = this.second;
        final Object first = this.first;

        switch (this.kind) {
            case 0: {
                final List list = (List) first;
                final MovieHandler movieHandler = (MovieHandler) second;
                final int flags = (Integer) changed;
                // notSkippable is false only when bit 4 is set and bit 0 is clear: flags 16 gives
                // 16 & 0x11 = 16 and so false, while flags 0, 1 or 17 give 0, 1 or 17 and so true.
                // shouldExecute gets bit 0 and this result and decides between emitting and
                // skipping.
                final boolean notSkippable = (flags & 0x11) != 16;
                final UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, notSkippable)) {
                    // Entries are walked with an iterator plus a separate int index; the index
                    // feeds the change check, the modifier block and the position passed to each
                    // card.
                    final Iterator iterator = list.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        final Object item = iterator.next();
                        final int nextIndex = index + 1;
                        // index only goes negative after it wraps past Integer.MAX_VALUE entries;
                        // throwIndexOverflow then raises, and throw null ends the branch in case
                        // that call returns.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final Entry entry = (Entry) item;
                        final String title = entry.title;
                        final String subtitle = entry.subtitle;
                        final UiModifier tinted = CommonUtils.applyTint(modifier, entry.tint);
                        // The non-short-circuit | runs both change checks on every pass; with ||
                        // the index check would be skipped whenever the entry check is true. The
                        // block is rebuilt when the entry or its position changes, otherwise the
                        // stored block is reused.
                        final boolean blockInvalid = composerImpl.changed(entry) | composerImpl.changedInt(index);
                        // Three remembered values are read per entry, in the order block, poster,
                        // counter; each is replaced only when its own checks fire or its slot
                        // still holds the empty marker.
                        Object block = composerImpl.rememberedValue();
                        if (blockInvalid || block == empty) {
                            block = new EntryModifierBlock(index, 1, entry);
                            composerImpl.updateRememberedValue(block);
                        }
                        final UiModifier entryModifier = ModifierExtras.withBlock(tinted, (Function1) block);
                        // size is re-read each iteration and passed next to index, so a
                        // three-entry list gives the cards index 0, 1 and 2, each with size 3.
                        final int size = list.size();
                        // The poster action depends on both the movieHandler instance and the
                        // entry; a new handler object rebuilds it for every card even if no entry
                        // changed.
                        final boolean posterInvalid = composerImpl.changedInstance(movieHandler) | composerImpl.changed(entry);
                        Object poster = composerImpl.rememberedValue();
                        if (posterInvalid || poster == empty) {
                            poster = new EntryPosterProvider(6, movieHandler, entry);
                            composerImpl.updateRememberedValue(poster);
                        }
                        final Function0 posterAction = (Function0) poster;
                        // The counter depends only on the list instance, so passing the same list
                        // object again keeps the stored counter even if its contents changed.
                        final boolean listInvalid = composerImpl.changedInstance(list);
                        Object counter = composerImpl.rememberedValue();
                        if (listInvalid || counter == empty) {
                            counter = new ItemCountProvider(12, list);
                            composerImpl.updateRememberedValue(counter);
                        }
                        final Function1 countFunction = (Function1) counter;
                        ItemCards.show(title, this.color, entryModifier, false, subtitle, posterAction, index, size, countFunction, composerImpl, 0, 168);
                        index = nextIndex;
                    }
                }
                else {
                    // In the skip branch nothing below runs in this pass: no node is emitted and
                    // no remembered value is read or written; the other bodies use the same
                    // pattern.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final ClickCallback startState = (ClickCallback) first;
                final ClickCallback endState = (ClickCallback) second;
                final int flags = (Integer) changed;
                final boolean notSkippable = (flags & 0x11) != 16;
                final UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, notSkippable)) {
                    // The full-width row holds the start box, a 16-wide spacer and the end box,
                    // from left to right; both boxes get the same weight of 1.0.
                    final UiModifier rowModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    final RowPolicy rowPolicy = RowLayouts.measurePolicy(Basics.START, Alignments.TOP, composerImpl, 0);
                    final int keyHash = Long.hashCode(composerImpl.compositeKey);
                    final LocalValueMap localMap = composerImpl.currentLocalMap();
                    final UiModifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
                    final NodeFactory factory = NodeOps.CONSTRUCTOR;
                    // startNode opens the row; while the composer is inserting, a fresh node is
                    // created from the constructor factory, otherwise the existing node is reused.
                    // The setters below then push policy, locals, key hash and modifier onto it.
                    // The row stays open until the final end(true) of this case.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    final NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                    NodeUpdates.set(composerImpl, setMeasurePolicy, rowPolicy);
                    final NodeSetter setLocalMap = NodeOps.SET_LOCAL_MAP;
                    NodeUpdates.set(composerImpl, setLocalMap, localMap);
                    // The key hash is compositeKey folded to an int by Long.hashCode, which XORs
                    // its high and low 32 bits: compositeKey 0x100000002 gives 1 ^ 2 = 3.
                    final Integer boxedHash = keyHash;
                    final NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                    NodeUpdates.set(composerImpl, setKeyHash, boxedHash);
                    final NodeUpdater finishUpdate = NodeOps.FINISH_UPDATE;
                    NodeUpdates.apply(composerImpl, finishUpdate);
                    final NodeSetter setModifier = NodeOps.SET_MODIFIER;
                    NodeUpdates.set(composerImpl, setModifier, materialized);

                    // left half: "no start" toggle
                    final UiModifier startModifier = RowWeights.weight(modifier, 1.0F);
                    final BoxAlignment topStart = Alignments.TOP_START;
                    final BoxPolicy startPolicy = Boxes.measurePolicy(topStart, false);
                    final int startHash = Long.hashCode(composerImpl.compositeKey);
                    final LocalValueMap startLocals = composerImpl.currentLocalMap();
                    final UiModifier startMaterialized = ModifierMaterializer.materialize(composerImpl, startModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    NodeUpdates.set(composerImpl, setMeasurePolicy, startPolicy);
                    NodeUpdates.set(composerImpl, setLocalMap, startLocals);
                    // Nested nodes pass the hash, the key-hash setter and the finish updater to
                    // KeyHashUpdates.setKeyHash, instead of the separate set and apply calls used
                    // for the row.
                    KeyHashUpdates.setKeyHash(startHash, composerImpl, setKeyHash, composerImpl, finishUpdate);
                    NodeUpdates.set(composerImpl, setModifier, startMaterialized);
                    // noStart is true only while startState holds null; that flag goes to the
                    // button as its second argument. A non-null value that is not an Integer would
                    // fail the cast here.
                    final boolean noStart = (Integer) startState.getValue() == null;
                    // Rebuilt when a different startState arrives.
                    final boolean startChanged = composerImpl.changed(startState);
                    Object startClick = composerImpl.rememberedValue();
                    if (startChanged || startClick == empty) {
                        startClick = new ClickHandler(startState, 6);
                        composerImpl.updateRememberedValue(startClick);
                    }
                    final Function0 startAction = (Function0) startClick;
                    final long buttonColor = this.color;
                    // Both buttons use the same buttonColor taken from color; the start button is
                    // emitted inside the start box, before that box is closed.
                    Buttons.button("Kein Start", noStart, false, true, false, buttonColor, false, startAction, composerImpl, 14183814, 0);
                    // Closes the start box; the spacer after it is emitted into the row, between
                    // the two boxes.
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, SizeModifiers.width(modifier, 16.0F));

                    // right half: "no end" toggle
                    final UiModifier endModifier = RowWeights.weight(modifier, 1.0F);
                    final BoxPolicy endPolicy = Boxes.measurePolicy(topStart, false);
                    final int endHash = Long.hashCode(composerImpl.compositeKey);
                    final LocalValueMap endLocals = composerImpl.currentLocalMap();
                    final UiModifier endMaterialized = ModifierMaterializer.materialize(composerImpl, endModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    NodeUpdates.set(composerImpl, setMeasurePolicy, endPolicy);
                    NodeUpdates.set(composerImpl, setLocalMap, endLocals);
                    KeyHashUpdates.setKeyHash(endHash, composerImpl, setKeyHash, composerImpl, finishUpdate);
                    NodeUpdates.set(composerImpl, setModifier, endMaterialized);
                    // Same rule as the start half: noEnd is true only while endState holds null.
                    final boolean noEnd = (Integer) endState.getValue() == null;
                    final boolean endChanged = composerImpl.changed(endState);
                    Object endClick = composerImpl.rememberedValue();
                    if (endChanged || endClick == empty) {
                        // The end handler is built from endState with tag 7, against startState
                        // with tag 6 for the start handler, so the two clicks are distinct
                        // objects.
                        endClick = new ClickHandler(endState, 7);
                        composerImpl.updateRememberedValue(endClick);
                    }
                    Buttons.button("Kein Ende", noEnd, false, true, false, buttonColor, false, (Function0) endClick, composerImpl, 12610950, 64);
                    // Two end(true) calls in a row: the first closes the end box, the second
                    // closes the row opened at the top of this case; dropping either one leaves a
                    // node open for whatever the composer emits next.
                    composerImpl.end(true);
                    composerImpl.end(true);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // first is cast to List here, so any List is accepted, while the default body
                // requires an ArrayList.
                final Iterable titles = (List) first;
                final Selector selector = (Selector) second;
                final int flags = (Integer) changed;
                final boolean notSkippable = (flags & 0x11) != 16;
                final UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, notSkippable)) {
                    // One rounded corner shape of 12 is shared by the clip, border and background
                    // of every item.
                    final CornerSize cornerShape = CornerSizes.circular(12.0F);
                    // A 40-high spacer comes before the row and a 20-high one after it; both sit
                    // outside the row node.
                    Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 40.0F));
                    final UiModifier rowModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    // The row spaces its items 20 apart and fills the full width.
                    final RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(20.0F, true, new SpacingAlignment(18)), Alignments.TOP, composerImpl, 6);
                    final int keyHash = Long.hashCode(composerImpl.compositeKey);
                    final LocalValueMap localMap = composerImpl.currentLocalMap();
                    final UiModifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
                    final NodeFactory factory = NodeOps.CONSTRUCTOR;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    NodeUpdates.set(composerImpl, NodeOps.SET_MEASURE_POLICY, rowPolicy);
                    NodeUpdates.set(composerImpl, NodeOps.SET_LOCAL_MAP, localMap);
                    final Integer boxedHash = keyHash;
                    NodeUpdates.set(composerImpl, NodeOps.SET_KEY_HASH, boxedHash);
                    NodeUpdates.apply(composerImpl, NodeOps.FINISH_UPDATE);
                    NodeUpdates.set(composerImpl, NodeOps.SET_MODIFIER, materialized);
                    // A replace group brackets the loop over titles; it is closed by the
                    // end(false) after the loop and before the row's end(true).
                    composerImpl.startReplaceGroup(1903466789);
                    int index = 0;
                    for (Object item : titles) {
                        final int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final String title = (String) item;
                        // selected is 1 only for the item at the selector's current index.
                        final int selected = selector.selectedIndex() == index ? 1 : 0;
                        // Each item owns a highlighted state that starts FALSE; its guard only
                        // checks for the empty marker, so it is created once and kept on later
                        // passes regardless of selector or index.
                        Object highlightValue = composerImpl.rememberedValue();
                        if (highlightValue == empty) {
                            highlightValue = ComposeState.mutableStateOf(Boolean.FALSE);
                            composerImpl.updateRememberedValue(highlightValue);
                        }
                        final ClickCallback highlighted = (ClickCallback) highlightValue;
                        final HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                        final ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Basics.TOP, centerHorizontally, composerImpl, 48);
                        final int itemHash = Long.hashCode(composerImpl.compositeKey);
                        final LocalValueMap itemLocals = composerImpl.currentLocalMap();
                        final UiModifier itemMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
                        final NodeFactory itemFactory = NodeOps.CONSTRUCTOR;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(itemFactory);
                        }
                        else {
                            composerImpl.useNode();
                        }
                        final NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                        NodeUpdates.set(composerImpl, setMeasurePolicy, columnPolicy);
                        final NodeSetter setLocalMap = NodeOps.SET_LOCAL_MAP;
                        NodeUpdates.set(composerImpl, setLocalMap, itemLocals);
                        final Integer boxedItemHash = itemHash;
                        final NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        NodeUpdates.set(composerImpl, setKeyHash, boxedItemHash);
                        final NodeUpdater finishUpdate = NodeOps.FINISH_UPDATE;
                        NodeUpdates.apply(composerImpl, finishUpdate);
                        final NodeSetter setModifier = NodeOps.SET_MODIFIER;
                        NodeUpdates.set(composerImpl, setModifier, itemMaterialized);
                        // The block built from the highlighted state is also created once and
                        // attached with withBlock; in this class the state is handed to no other
                        // object, so only that block can change it.
                        Object highlightBlock = composerImpl.rememberedValue();
                        if (highlightBlock == empty) {
                            highlightBlock = new ClickCallbackFactory(highlighted, 13);
                            composerImpl.updateRememberedValue(highlightBlock);
                        }
                        final UiModifier clipped = Clipping.clip(ModifierExtras.withBlock(modifier, (Function1) highlightBlock), cornerShape);
                        // A highlighted item gets a 2.5-wide border in the accent color and a gray
                        // background at alpha 0.15; any other item gets the same border width and
                        // shape, but transparent border and background.
                        long borderColor;
                        if ((Boolean) highlighted.getValue()) {
                            borderColor = color;
                        }
                        else {
                            borderColor = Palette.TRANSPARENT;
                        }
                        final UiModifier bordered = ModifierExtras.border(clipped, 2.5F, borderColor, cornerShape);
                        long backgroundColor;
                        if ((Boolean) highlighted.getValue()) {
                            backgroundColor = Palette.withAlpha(Palette.GRAY, 0.15F);
                        }
                        else {
                            backgroundColor = Palette.TRANSPARENT;
                        }
                        final UiModifier filled = Backgrounds.background(bordered, backgroundColor, cornerShape);
                        // The click is rebuilt when the selector or index changes, so each click
                        // handler carries its own position and the current selector.
                        final boolean clickInvalid = composerImpl.changed(selector) | composerImpl.changedInt(index);
                        Object click = composerImpl.rememberedValue();
                        if (clickInvalid || click == empty) {
                            click = new SelectionClick(index, selector, 0);
                            composerImpl.updateRememberedValue(click);
                        }
                        // The chain is built from the inside out: clip, border, background,
                        // clickable with the selection click, semantics, and finally symmetric
                        // padding of 16 by 8. The box node below uses this modifier.
                        final UiModifier itemModifier = CommonUtils.paddingSymmetric(Interactions.semantics(Interactions.clickable(filled, false, null, (Function0) click, 15), false, null, 3), 16.0F, 8.0F);
                        final BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.CENTER, false);
                        final int boxHash = Long.hashCode(composerImpl.compositeKey);
                        final LocalValueMap boxLocals = composerImpl.currentLocalMap();
                        final UiModifier boxMaterialized = ModifierMaterializer.materialize(composerImpl, itemModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(itemFactory);
                        }
                        else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setMeasurePolicy, boxPolicy);
                        NodeUpdates.set(composerImpl, setLocalMap, boxLocals);
                        KeyHashUpdates.setKeyHash(boxHash, composerImpl, setKeyHash, composerImpl, finishUpdate);
                        NodeUpdates.set(composerImpl, setModifier, boxMaterialized);
                        // Text is gray only when the item is neither highlighted nor selected, and
                        // in the accent color otherwise. With selectedIndex 1 and nothing
                        // highlighted, titles 0 and 2 are gray and title 1 uses color.
                        Basics.text(title, null,
                                new TextStyling(!((Boolean) highlighted.getValue()).booleanValue() && selected == 0 ? Palette.GRAY : color, ComposeState.sp(18),
                                FontWeights.LABEL, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composerImpl, 0, 1018);
                        // Closes the box that holds the text; the underline that follows belongs
                        // to the item column, below that box.
                        composerImpl.end(true);
                        // underline marking the selected entry
                        Boxes.box(Backgrounds.background(SizeModifiers.width(SizeModifiers.height(CommonUtils.paddingWithDefaults(modifier, 4.0F, 6.0F, 0.0F, 0.0F, 12), 3.0F), 40.0F),
                                selected != 0 ? color : Palette.TRANSPARENT, CornerSizes.circular(2.0F)), composerImpl, 0);
                        // Closes the item column opened for this title, so each iteration leaves
                        // the node depth where it found it.
                        composerImpl.end(true);
                        index = nextIndex;
                    }
                    // end(false) closes the replace group around the loop, then end(true) closes
                    // the row; the trailing spacer follows the row.
                    composerImpl.end(false);
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 20.0F));
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final ProtectionSettings settings = (ProtectionSettings) first;
                final CoroutineScope controller = (CoroutineScope) second;
                final int flags = (Integer) changed;
                // 15 serves twice: as the initial value of the delay state and as the first option
                // in the delay list, so the starting delay matches one of the offered choices.
                final Integer defaultDelay = 15;
                final boolean notSkippable = (flags & 0x11) != 16;
                final UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, notSkippable)) {
                    // Both states are collected from the settings with the initial values TRUE and
                    // 15; enabledState controls the label, the switch and whether the picker
                    // appears.
                    final ClickCallback enabledState = ComposeState.collectAsState(settings.protectionEnabled, Boolean.TRUE, null, composerImpl, 48, 2);
                    final ClickCallback delayState = ComposeState.collectAsState(settings.pauseDelaySeconds, defaultDelay, null, composerImpl, 48, 2);
                    final UiModifier widthModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    final long gray = Palette.GRAY;
                    // The card fills the width, has a gray background at alpha 0.05 with corners
                    // of 12, a 1-wide border in the same faint gray, and 20 padding on all sides.
                    final UiModifier cardModifier = CommonUtils.paddingAll(ModifierExtras.border(Backgrounds.background(widthModifier, Palette.withAlpha(gray, 0.05F), CornerSizes.circular(12.0F)), 1.0F, Palette.withAlpha(gray, 0.05F),
                            CornerSizes.circular(12.0F)), 20.0F);
                    final ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Basics.TOP, Alignments.CENTER_HORIZONTALLY, composerImpl, 0);
                    final int keyHash = Long.hashCode(composerImpl.compositeKey);
                    final LocalValueMap localMap = composerImpl.currentLocalMap();
                    final UiModifier materialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
                    final NodeFactory factory = NodeOps.CONSTRUCTOR;
                    // Opens the card column; it stays open through the title, the description, the
                    // switch and the optional picker, and is closed by the final end(true).
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    NodeUpdates.set(composerImpl, NodeOps.SET_MEASURE_POLICY, columnPolicy);
                    NodeUpdates.set(composerImpl, NodeOps.SET_LOCAL_MAP, localMap);
                    final Integer boxedHash = keyHash;
                    NodeUpdates.set(composerImpl, NodeOps.SET_KEY_HASH, boxedHash);
                    NodeUpdates.apply(composerImpl, NodeOps.FINISH_UPDATE);
                    NodeUpdates.set(composerImpl, NodeOps.SET_MODIFIER, materialized);
                    TitleTexts.titleText("OLED Video Schutz (Player)", null, gray, ComposeState.sp(16), FontWeights.TITLE, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 1597830, 0, 262058);
                    Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 6.0F));
                    TitleTexts.titleText("Startet den Wurm-Schutz automatisch, wenn ein Video im Player pausiert ist.", null,
                            Palette.SECONDARY, ComposeState.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24966, 0, 262122);
                    Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 20.0F));
                    // enabledState is read three times, for the label text, the checked flag and
                    // the label color, so all three come from the same state.
                    final String switchLabel = ((Boolean) enabledState.getValue()).booleanValue() ? "Player-Schutz: \u25cf Aktiviert"
                            : "Player-Schutz: \u25cb Deaktiviert";
                    final boolean checked = (Boolean) enabledState.getValue();
                    final long labelColor = ((Boolean) enabledState.getValue()).booleanValue() ? Palette.SELECTED : Palette.UNSELECTED;
                    final long labelSize = ComposeState.sp(14);
                    final WidthSpec widthSpec = new WidthSpec(350.0F);
                    // The toggle handler is rebuilt when the controller or settings object is a
                    // different instance or enabledState changes; | keeps all three checks running
                    // every pass.
                    final boolean toggleInvalid = composerImpl.changedInstance(controller) | composerImpl.changedInstance(settings) | composerImpl.changed(enabledState);
                    Object toggle = composerImpl.rememberedValue();
                    if (toggleInvalid || toggle == empty) {
                        // The click receives the controller, the settings and the enabled state,
                        // so it can act on all three.
                        toggle = new ProtectionClick(controller, settings, enabledState, 1);
                        composerImpl.updateRememberedValue(toggle);
                    }
                    Switches.toggle(switchLabel, checked, labelColor, null, 40.0F, widthSpec, labelSize, (Function0) toggle, composerImpl, 1794048, 8);
                    // The picker section appears only while protection is enabled. Each branch
                    // opens a replace group with its own key and closes it with end(false), so
                    // both branches leave the group structure balanced.
                    if ((Boolean) enabledState.getValue()) {
                        composerImpl.startReplaceGroup(-579469021);
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 20.0F));
                        TitleTexts.titleText("Aktivieren nach (Pause):", null, Palette.TERTIARY, ComposeState.sp(14), null, 0L, null, 0L, 0, false, 0,
                                0, null, null, composerImpl, 24966, 0, 262122);
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 10.0F));
                        // Delay choices are 15, 30, 60, 120 and 300, and are passed in this order
                        // to the picker action.
                        final List delays = CollectionsKt.listOf(defaultDelay, 30, 60, 120, 300);
                        final SpacedArrangement spacing = new SpacedArrangement(10.0F, true, new SpacingAlignment(18));
                        final boolean delayChanged = composerImpl.changed(delayState);
                        final long accentColor = this.color;
                        // The picker action is rebuilt when the accent color, the delay state, the
                        // controller or the settings change; the non-short-circuit | makes sure
                        // every check runs.
                        final boolean pickerInvalid = composerImpl.changedLong(accentColor) | delayChanged | composerImpl.changedInstance(controller) | composerImpl.changedInstance(settings);
                        Object picker = composerImpl.rememberedValue();
                        if (pickerInvalid || picker == empty) {
                            // The new action is stored in the slot before it is assigned to
                            // picker, so the stored value and the one passed to dropdown are the
                            // same object.
                            final DurationPickerAction action = new DurationPickerAction(delays, accentColor, controller, settings, delayState, 1);
                            composerImpl.updateRememberedValue(action);
                            picker = action;
                        }
                        // dropdown receives the 10-spaced arrangement and the cached action as its
                        // Function1.
                        DropdownKt.dropdown(null, null, null, spacing, null, null, false, null, (Function1) picker, composerImpl, 24576, 495);
                        composerImpl.end(false);
                    }
                    else {
                        composerImpl.startReplaceGroup(-577792076);
                        composerImpl.end(false);
                    }
                    // Closes the card column opened at the top of this case.
                    composerImpl.end(true);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // first must be an ArrayList here; a List of another class fails this cast.
                final ArrayList list = (ArrayList) first;
                final Selector selector = (Selector) second;
                final int flags = (Integer) changed;
                final HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                final VerticalArrangement top = Basics.TOP;
                final boolean notSkippable = (flags & 0x11) != 16;
                final int skipBit = flags & 1;
                final UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(skipBit, notSkippable)) {
                    // An empty list emits only an empty replace group, with no column, spacers or
                    // row; a non-empty one uses a group with a different key.
                    if (!list.isEmpty()) {
                        composerImpl.startReplaceGroup(-778078815);
                        final ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(top, centerHorizontally, composerImpl, 0);
                        final int keyHash = Long.hashCode(composerImpl.compositeKey);
                        final LocalValueMap localMap = composerImpl.currentLocalMap();
                        final UiModifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
                        final NodeFactory factory = NodeOps.CONSTRUCTOR;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        }
                        else {
                            composerImpl.useNode();
                        }
                        final NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                        NodeUpdates.set(composerImpl, setMeasurePolicy, columnPolicy);
                        final NodeSetter setLocalMap = NodeOps.SET_LOCAL_MAP;
                        NodeUpdates.set(composerImpl, setLocalMap, localMap);
                        final Integer boxedHash = keyHash;
                        final NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        NodeUpdates.set(composerImpl, setKeyHash, boxedHash);
                        final NodeUpdater finishUpdate = NodeOps.FINISH_UPDATE;
                        NodeUpdates.apply(composerImpl, finishUpdate);
                        final NodeSetter setModifier = NodeOps.SET_MODIFIER;
                        NodeUpdates.set(composerImpl, setModifier, materialized);
                        // Inside the column: a 25-high spacer, the full-width row of titles spaced
                        // 20 apart, then a 20-high spacer.
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 25.0F));
                        final UiModifier rowModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                        final RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(20.0F, true, new SpacingAlignment(18)), Alignments.TOP, composerImpl, 6);
                        final int rowHash = Long.hashCode(composerImpl.compositeKey);
                        final LocalValueMap rowLocals = composerImpl.currentLocalMap();
                        final UiModifier rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        }
                        else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setMeasurePolicy, rowPolicy);
                        NodeUpdates.set(composerImpl, setLocalMap, rowLocals);
                        KeyHashUpdates.setKeyHash(rowHash, composerImpl, setKeyHash, composerImpl, finishUpdate);
                        NodeUpdates.set(composerImpl, setModifier, rowMaterialized);
                        // This replace group brackets the item loop and is closed by the first
                        // end(false) after the loop.
                        composerImpl.startReplaceGroup(-1347597911);
                        // size is read once before the loop; position drives get, while index,
                        // kept equal to position, feeds selection, the change check and the
                        // overflow guard.
                        final int size = list.size();
                        int index = 0;
                        int position = 0;
                        while (position < size) {
                            final Object item = list.get(position);
                            position++;
                            final int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            final String title = (String) item;
                            // The selector is asked for its index once per item, so every title
                            // compares against the current selection.
                            final int selected = selector.selectedIndex() == index ? 1 : 0;
                            Object highlightValue = composerImpl.rememberedValue();
                            if (highlightValue == empty) {
                                highlightValue = ComposeState.mutableStateOf(Boolean.FALSE);
                                composerImpl.updateRememberedValue(highlightValue);
                            }
                            final ClickCallback highlighted = (ClickCallback) highlightValue;
                            final CornerSize cornerShape = CornerSizes.circular(12.0F);
                            final ColumnPolicy itemPolicy = ColumnLayouts.measurePolicy(top, centerHorizontally, composerImpl, 48);
                            final int itemHash = Long.hashCode(composerImpl.compositeKey);
                            final LocalValueMap itemLocals = composerImpl.currentLocalMap();
                            final UiModifier itemMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
                            final NodeFactory itemFactory = NodeOps.CONSTRUCTOR;
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(itemFactory);
                            }
                            else {
                                composerImpl.useNode();
                            }
                            final NodeSetter itemSetMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                            NodeUpdates.set(composerImpl, itemSetMeasurePolicy, itemPolicy);
                            final NodeSetter itemSetLocalMap = NodeOps.SET_LOCAL_MAP;
                            NodeUpdates.set(composerImpl, itemSetLocalMap, itemLocals);
                            final Integer boxedItemHash = itemHash;
                            final NodeSetter itemSetKeyHash = NodeOps.SET_KEY_HASH;
                            NodeUpdates.set(composerImpl, itemSetKeyHash, boxedItemHash);
                            final NodeUpdater itemFinishUpdate = NodeOps.FINISH_UPDATE;
                            NodeUpdates.apply(composerImpl, itemFinishUpdate);
                            final NodeSetter itemSetModifier = NodeOps.SET_MODIFIER;
                            NodeUpdates.set(composerImpl, itemSetModifier, itemMaterialized);
                            // As in kind 2, the highlight state and its block are created once per
                            // item and kept; only the tag passed to ClickCallbackFactory differs.
                            Object highlightBlock = composerImpl.rememberedValue();
                            if (highlightBlock == empty) {
                                highlightBlock = new ClickCallbackFactory(highlighted, 27);
                                composerImpl.updateRememberedValue(highlightBlock);
                            }
                            final UiModifier clipped = Clipping.clip(ModifierExtras.withBlock(modifier, (Function1) highlightBlock), cornerShape);
                            long borderColor;
                            if ((Boolean) highlighted.getValue()) {
                                borderColor = color;
                            }
                            else {
                                borderColor = Palette.TRANSPARENT;
                            }
                            // Unlike kind 2 there is no background fill: a highlight shows only as
                            // a 2.5-wide border in the accent color.
                            final UiModifier bordered = ModifierExtras.border(clipped, 2.5F, borderColor, cornerShape);
                            final boolean clickInvalid = composerImpl.changed(selector) | composerImpl.changedInt(index);
                            Object click = composerImpl.rememberedValue();
                            if (clickInvalid || click == empty) {
                                // The selection click is rebuilt when the selector or the index
                                // changes, and it carries this item's index; tag 1 here against 0
                                // in kind 2.
                                click = new SelectionClick(index, selector, 1);
                                composerImpl.updateRememberedValue(click);
                            }
                            final UiModifier itemModifier = CommonUtils.paddingSymmetric(Interactions.semantics(Interactions.clickable(bordered, false, null, (Function0) click, 15), false, null, 3), 16.0F,
                                    8.0F);
                            final BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.CENTER, false);
                            final int boxHash = Long.hashCode(composerImpl.compositeKey);
                            final LocalValueMap boxLocals = composerImpl.currentLocalMap();
                            final UiModifier boxMaterialized = ModifierMaterializer.materialize(composerImpl, itemModifier);
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(itemFactory);
                            }
                            else {
                                composerImpl.useNode();
                            }
                            NodeUpdates.set(composerImpl, itemSetMeasurePolicy, boxPolicy);
                            NodeUpdates.set(composerImpl, itemSetLocalMap, boxLocals);
                            KeyHashUpdates.setKeyHash(boxHash, composerImpl, itemSetKeyHash, composerImpl, itemFinishUpdate);
                            NodeUpdates.set(composerImpl, itemSetModifier, boxMaterialized);
                            // Gray only when neither highlighted nor selected; otherwise the
                            // accent color, as in kind 2.
                            final TextStyling style = new TextStyling(!((Boolean) highlighted.getValue()).booleanValue() && selected == 0 ? Palette.GRAY : color,
                                    ComposeState.sp(18), FontWeights.LABEL, 0L, null, 0, 0L, 16777208);
                            Basics.text(title, null, style, null, 0, false, 0, 0, composerImpl, 0, 1018);
                            composerImpl.end(true);
                            // underline marking the selected entry
                            Boxes.box(Backgrounds.background(SizeModifiers.width(SizeModifiers.height(CommonUtils.paddingWithDefaults(modifier, 4.0F, 6.0F, 0.0F, 0.0F, 12), 3.0F), 40.0F),
                                    selected != 0 ? color : Palette.TRANSPARENT, CornerSizes.circular(2.0F)), composerImpl, 0);
                            composerImpl.end(true);
                            index = nextIndex;
                        }
                        // The closes unwind in reverse order: the loop group, the row, then after
                        // the trailing spacer the column, and finally the outer replace group
                        // opened for the non-empty case.
                        composerImpl.end(false);
                        composerImpl.end(true);
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 20.0F));
                        composerImpl.end(true);
                        composerImpl.end(false);
                    }
                    else {
                        composerImpl.startReplaceGroup(-774610566);
                        composerImpl.end(false);
                    }
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: stores any kind with any pair; invoke decides whether the pair's types
     * fit.
     */
    public PlayerProtectionContent(final Object first, final Object second, final long color, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.color = color;
    }

    /**
     * Builds the kind 0 body from the entry list and the movie handler that each card's poster
     * action uses.
     */
    public PlayerProtectionContent(final List entries, final long color, final MovieHandler movieHandler) {
        this.kind = 0;
        this.first = entries;
        this.color = color;
        this.second = movieHandler;
    }
}
