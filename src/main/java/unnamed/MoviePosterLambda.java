/*
 * Renders one movie poster card for a given list index, as a Kotlin Function4 whose four arguments
 * are an item scope, the index, a SlotComposer and an int of change bits. invoke looks up the
 * MovieItem in movies and picks a LazyItemState for that index: firstItemState at index 0,
 * otherwise the entry in itemStates. It builds a modifier chain from that state, a
 * MoviePosterClickLambda and a PagePrefetchLambda, then passes the chain, the poster URL, the
 * title, cardColor and a MovieDetailLambda to PosterCardKt.posterCard. The item state and the
 * three handler objects are cached through the composer's rememberedValue slots and rebuilt only
 * when an input they capture is reported changed. The itemStates map is shared: index 0 writes
 * firstItemState into it, and the same map goes to each PagePrefetchLambda.
 */
package unnamed;

import com.example.jellyclient2025.api.MovieItem;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

/**
 * Holds every input the card needs as final fields, so one instance can be invoked again for each
 * index and pass without rebuilding; only the arguments to invoke change between calls.
 */
public final class MoviePosterLambda implements Function4 {
    /**
     * Chooses the switch case in invoke: 0 to 4 each have a case, and any other value, negative
     * ones included, runs the default case.
     */
    public final int variant;
    public final List movies;
    /**
     * Keyed by Integer index. It is read for indices other than 0 and written at key 0 on each
     * executing pass for index 0. The same map is also handed to every PagePrefetchLambda, so that
     * lambda holds the very instance this class writes into.
     */
    public final Map itemStates;
    /**
     * Serves as the state for index 0 without consulting itemStates, and is stored into itemStates
     * under key 0.
     */
    public final LazyItemState firstItemState;
    public final ClickCallback focusCallback;
    /**
     * Forwarded to PagePrefetchLambda; when changedInt reports it changed, the cached prefetch
     * handler is rebuilt.
     */
    public final int columnCount;
    public final CoroutineScope launchScope;
    public final ClickCallback keyCallback;
    /**
     * Forwarded unchanged to posterCard as its third argument.
     */
    public final long cardColor;
    public final MovieHandler movieHandler;
    public final ClickCallback posterCallback;
    public final ClickCallback itemCallback;
    public final ClickCallback pageCallback;
    public final ScopeHolder scopeHolder;

    /**
     * Stores references only and checks nothing, so a null movies list or itemStates map surfaces
     * later in invoke as a NullPointerException on list.get or map.get.
     */
    public MoviePosterLambda(List movies, Map itemStates, LazyItemState firstItemState, ClickCallback focusCallback, int columnCount, CoroutineScope launchScope, ClickCallback keyCallback, long cardColor, MovieHandler movieHandler, ClickCallback posterCallback, ClickCallback itemCallback, ClickCallback pageCallback, ScopeHolder scopeHolder, int variant) {
        this.variant = variant;
        this.movies = movies;
        this.itemStates = itemStates;
        this.firstItemState = firstItemState;
        this.focusCallback = focusCallback;
        this.columnCount = columnCount;
        this.launchScope = launchScope;
        this.keyCallback = keyCallback;
        this.cardColor = cardColor;
        this.movieHandler = movieHandler;
        this.posterCallback = posterCallback;
        this.itemCallback = itemCallback;
        this.pageCallback = pageCallback;
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        MovieHandler movieHandler = this.movieHandler;
        Map map = this.itemStates;
        List list = this.movies;
        LazyItemState firstItemState = this.firstItemState;
        // Compared by identity against each rememberedValue result; a match means nothing was
        // stored in that slot yet, so a fresh value is built and stored.
        ComposerEmptyValue empty = ComposerConstants.EMPTY;
        // Every variant renders the same poster card; only the group key and the handler variants differ.
        switch (this.variant) {
            // Uses its own replace-group key. The click and prefetch handlers are built with 0 and
            // the detail handler with 0.
            case 0: {
                ListItemScope items = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                SlotComposer slotComposer = (SlotComposer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                // Change bits: 0x6 track the item scope, 0x30 track the index.
                if ((changedFlags & 6) == 0) {
                    // The composer is asked only when the caller left both scope bits clear, and
                    // it then adds 4 for a change or 2 for none. Example: changedFlags 0 with an
                    // unchanged scope gives flags 2.
                    flags = changedFlags | (slotComposer.changed(items) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                // Same scheme for the index: 32 when changedInt reports a change, 16 otherwise.
                // Continuing the example, an unchanged index turns flags 2 into 2 | 16 = 18.
                if ((changedFlags & 48) == 0) {
                    flags |= slotComposer.changedInt(index) ? 32 : 16;
                }
                // 147 keeps bits 1, 2, 16 and 128, so the test is false only when bit 1 is clear
                // and bits 2, 16 and 128 are all set. Flags 18 masks to 18, so mustCompose is
                // true. A caller passing 128 with scope and index unchanged reaches 128 | 2 | 16 =
                // 146, making it false.
                boolean mustCompose = (flags & 147) != 146;
                // When shouldExecute returns false, the else branch skips to the group end and
                // nothing below runs, so startReplaceGroup is never opened without its endGroup.
                if (slotComposer.shouldExecute(flags & 1, mustCompose)) {
                    // list.get throws IndexOutOfBoundsException for an index outside the list, and
                    // the cast throws if the element is not a MovieItem.
                    MovieItem movieItem = (MovieItem) list.get(index);
                    // Opened here and closed by endGroup(false) at the end of this branch; any
                    // code added between them must keep that pairing on every path.
                    slotComposer.startReplaceGroup(1306932629);
                    // 112 keeps bits 16, 32 and 64, then XOR 48 flips 16 and 32. Flags holding 16
                    // give 32, flags holding 32 give 16, and any value with bit 64 set lands above
                    // 32. Only in that last case is changedInt asked again in the next line.
                    int indexBits = (flags & 112) ^ 48;
                    // True when the index bits are exactly 32, or when bit 64 is set and the
                    // composer reports the index changed. With flags 18, indexBits is 32, which is
                    // not above 32, and flags & 48 is 16, so indexChanged is false and the stored
                    // state is reused.
                    boolean indexChanged = (indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32;
                    // rememberedValue takes no key, so the four caches in this branch (item state,
                    // click handler, prefetch handler, detail handler) are matched to their stored
                    // values only by the order of these calls on each pass.
                    Object cachedState = slotComposer.rememberedValue();
                    if (indexChanged || cachedState == empty) {
                        // Index 0 never reads the map, so it works even before itemStates has a
                        // key 0.
                        if (index == 0) {
                            cachedState = firstItemState;
                        } else {
                            Integer key = index;
                            Object stored = map.get(key);
                            // A missing key and a stored null both fall through to
                            // MapsKt.getValue. Whatever comes back must be a
                            // LazyItemState, or the cast throws ClassCastException.
                            cachedState = (LazyItemState) (stored == null ? MapsKt.getValue(map, key) : stored);
                        }
                        // Stored only on the rebuild path. On later passes with an unchanged
                        // index, the same state object comes back from rememberedValue without
                        // reading the map, so a replaced entry in itemStates is not seen until the
                        // index changes or the slot is empty.
                        slotComposer.updateRememberedValue(cachedState);
                    }
                    LazyItemState itemState = (LazyItemState) cachedState;
                    if (index == 0) {
                        // Runs on every executing pass for index 0, not only when the cache is
                        // rebuilt, so key 0 in the shared map is set back to firstItemState each
                        // time, replacing any other value stored there.
                        map.put(0, firstItemState);
                    }
                    String poster_url = movieItem.getPoster_url();
                    // A missing poster URL becomes the empty string, and the title below gets the
                    // same treatment, so posterCard is never given null for either.
                    if (poster_url == null) {
                        poster_url = "";
                    }
                    String titleText = "";
                    String title = movieItem.getTitle();
                    if (title != null) {
                        titleText = title;
                    }
                    // Starts a new chain from ModifierCompanion.INSTANCE carrying the chosen item
                    // state; the click and prefetch handlers are layered onto it next.
                    ModifierChain itemModifier = StateUtilsKt.withItemState(ModifierCompanion.INSTANCE, itemState);
                    // The single | evaluates both checks on every pass. The handler captures
                    // movieItem and all three callbacks, but only movieItem and focusCallback
                    // trigger a rebuild, so a new posterCallback or itemCallback alone keeps the
                    // old handler.
                    boolean focusChanged = slotComposer.changedInstance(movieItem) | slotComposer.changed(this.focusCallback);
                    Object focusHandler = slotComposer.rememberedValue();
                    if (focusChanged || focusHandler == empty) {
                        focusHandler = new MoviePosterClickLambda(movieItem, this.posterCallback, this.itemCallback, this.focusCallback, 0);
                        slotComposer.updateRememberedValue(focusHandler);
                    }
                    // combine takes the cached handler as a Function1, so whatever is stored in
                    // this slot must implement Function1 or the cast throws.
                    ModifierChain focusModifier = StateCombinerKt.combine(itemModifier, (Function1) focusHandler);
                    boolean columnsChanged = slotComposer.changedInt(this.columnCount);
                    // Rebuild triggers for the prefetch handler are launchScope, columnCount, the
                    // map instance and the index. The index test repeats the one in indexChanged,
                    // so with bit 64 set changedInt(index) is called again on this pass.
                    boolean keysChanged = slotComposer.changedInstance(this.launchScope) | columnsChanged | slotComposer.changedInstance(map) | ((indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32);
                    ClickCallback keyCallback = this.keyCallback;
                    // keyCallback is checked too, but pageCallback and scopeHolder, also captured
                    // below, are not; a change to either of those alone leaves the old handler in
                    // place.
                    boolean keyHandlerStale = keysChanged | slotComposer.changed(keyCallback);
                    Object keyHandler = slotComposer.rememberedValue();
                    if (keyHandlerStale || keyHandler == empty) {
                        // Captures the current index, so a handler kept across passes still holds
                        // the index it was built with; the index check above is what replaces it
                        // when that value changes.
                        keyHandler = new PagePrefetchLambda(this.columnCount, index, keyCallback, this.launchScope, this.pageCallback, this.scopeHolder, this.itemStates, 0);
                        slotComposer.updateRememberedValue(keyHandler);
                    }
                    // Builds on focusModifier, so the finished chain carries the item state, the
                    // click handler and the prefetch handler, in that order of construction.
                    ModifierChain posterModifier = ComposeUtilsKt.attach(focusModifier, (Function1) keyHandler);
                    // Rebuilt when movieHandler or movieItem is reported changed; those are the
                    // two objects MovieDetailLambda captures besides its variant int.
                    boolean detailChanged = slotComposer.changedInstance(movieHandler) | slotComposer.changedInstance(movieItem);
                    Object detailHandler = slotComposer.rememberedValue();
                    if (detailChanged || detailHandler == empty) {
                        detailHandler = new MovieDetailLambda(movieHandler, movieItem, 0);
                        slotComposer.updateRememberedValue(detailHandler);
                    }
                    // Cast to Function0 because the detail handler takes no arguments, unlike the
                    // two Function1 handlers above.
                    Function0 onOpen = (Function0) detailHandler;
                    // Positional call. The URL, the title, cardColor, posterModifier and onOpen
                    // come from this class; every other argument is a fixed literal, the same in
                    // every case.
                    PosterCardKt.posterCard(poster_url, titleText, this.cardColor, posterModifier, true, null, 0, false, false, false, false, null, null, false, 0.0, null, onOpen, 0, 0, null, slotComposer, 24576, 0, 983008);
                    slotComposer.endGroup(false);
                } else {
                    // On the skipping path no cached value is read or written and itemStates is
                    // not touched, even for index 0.
                    slotComposer.skipToGroupEnd();
                }
                break;
            }
            // Same steps as case 0 with its own replace-group key. Here the click and prefetch
            // handlers get 2 and the detail handler gets 1, so the click and detail ints differ by
            // one.
            case 1: {
                ListItemScope items = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                SlotComposer slotComposer = (SlotComposer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                // Example: an incoming changedFlags of 4 already has a scope bit, so
                // changed(items) is not called and flags starts at 4.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (slotComposer.changed(items) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                // With 4 coming in, the index bits are clear, so changedInt decides; an unchanged
                // index gives 4 | 16 = 20.
                if ((changedFlags & 48) == 0) {
                    flags |= slotComposer.changedInt(index) ? 32 : 16;
                }
                // 20 & 147 is 16 because bit 4 is outside the mask, and 16 is not 146, so
                // mustCompose is true.
                boolean mustCompose = (flags & 147) != 146;
                if (slotComposer.shouldExecute(flags & 1, mustCompose)) {
                    MovieItem movieItem = (MovieItem) list.get(index);
                    slotComposer.startReplaceGroup(44386202);
                    int indexBits = (flags & 112) ^ 48;
                    boolean indexChanged = (indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32;
                    Object cachedState = slotComposer.rememberedValue();
                    if (indexChanged || cachedState == empty) {
                        if (index == 0) {
                            cachedState = firstItemState;
                        } else {
                            Integer key = index;
                            Object stored = map.get(key);
                            // A present non-null entry is used directly. Otherwise getValue
                            // decides, and for a plain map without a default it throws
                            // NoSuchElementException when the key is absent.
                            cachedState = (LazyItemState) (stored == null ? MapsKt.getValue(map, key) : stored);
                        }
                        slotComposer.updateRememberedValue(cachedState);
                    }
                    LazyItemState itemState = (LazyItemState) cachedState;
                    if (index == 0) {
                        // Runs whether or not the state was rebuilt this pass, as in every case.
                        map.put(0, firstItemState);
                    }
                    String poster_url = movieItem.getPoster_url();
                    if (poster_url == null) {
                        poster_url = "";
                    }
                    String titleText = "";
                    String title = movieItem.getTitle();
                    if (title != null) {
                        titleText = title;
                    }
                    ModifierChain itemModifier = StateUtilsKt.withItemState(ModifierCompanion.INSTANCE, itemState);
                    boolean focusChanged = slotComposer.changedInstance(movieItem) | slotComposer.changed(this.focusCallback);
                    Object focusHandler = slotComposer.rememberedValue();
                    if (focusChanged || focusHandler == empty) {
                        // Click handler variant 2.
                        focusHandler = new MoviePosterClickLambda(movieItem, this.posterCallback, this.itemCallback, this.focusCallback, 2);
                        slotComposer.updateRememberedValue(focusHandler);
                    }
                    ModifierChain focusModifier = StateCombinerKt.combine(itemModifier, (Function1) focusHandler);
                    boolean columnsChanged = slotComposer.changedInt(this.columnCount);
                    boolean keysChanged = slotComposer.changedInstance(this.launchScope) | columnsChanged | slotComposer.changedInstance(map) | ((indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32);
                    ClickCallback keyCallback = this.keyCallback;
                    boolean keyHandlerStale = keysChanged | slotComposer.changed(keyCallback);
                    Object keyHandler = slotComposer.rememberedValue();
                    if (keyHandlerStale || keyHandler == empty) {
                        // Prefetch handler variant 2, matching the click handler in this case.
                        keyHandler = new PagePrefetchLambda(this.columnCount, index, keyCallback, this.launchScope, this.pageCallback, this.scopeHolder, this.itemStates, 2);
                        slotComposer.updateRememberedValue(keyHandler);
                    }
                    ModifierChain posterModifier = ComposeUtilsKt.attach(focusModifier, (Function1) keyHandler);
                    boolean detailChanged = slotComposer.changedInstance(movieHandler) | slotComposer.changedInstance(movieItem);
                    Object detailHandler = slotComposer.rememberedValue();
                    if (detailChanged || detailHandler == empty) {
                        // Detail handler variant 1, one below the other two handlers in this case.
                        detailHandler = new MovieDetailLambda(movieHandler, movieItem, 1);
                        slotComposer.updateRememberedValue(detailHandler);
                    }
                    Function0 onOpen = (Function0) detailHandler;
                    PosterCardKt.posterCard(poster_url, titleText, this.cardColor, posterModifier, true, null, 0, false, false, false, false, null, null, false, 0.0, null, onOpen, 0, 0, null, slotComposer, 24576, 0, 983008);
                    slotComposer.endGroup(false);
                } else {
                    slotComposer.skipToGroupEnd();
                }
                break;
            }
            // Same steps again with its own group key. The click and prefetch handlers get 3 and
            // the detail handler gets 2.
            case 2: {
                ListItemScope items = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                SlotComposer slotComposer = (SlotComposer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (slotComposer.changed(items) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                // Example: an incoming 48 has both index bits set, so changedInt is skipped here.
                // indexBits then becomes (48 & 112) ^ 48 = 0, which is not above 32, and flags &
                // 48 is 48, not 32, so indexChanged is false.
                if ((changedFlags & 48) == 0) {
                    flags |= slotComposer.changedInt(index) ? 32 : 16;
                }
                boolean mustCompose = (flags & 147) != 146;
                if (slotComposer.shouldExecute(flags & 1, mustCompose)) {
                    MovieItem movieItem = (MovieItem) list.get(index);
                    slotComposer.startReplaceGroup(1895129720);
                    int indexBits = (flags & 112) ^ 48;
                    boolean indexChanged = (indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32;
                    Object cachedState = slotComposer.rememberedValue();
                    if (indexChanged || cachedState == empty) {
                        // Index 0 yields firstItemState even if the map holds a different object
                        // at key 0.
                        if (index == 0) {
                            cachedState = firstItemState;
                        } else {
                            Integer key = index;
                            Object stored = map.get(key);
                            cachedState = (LazyItemState) (stored == null ? MapsKt.getValue(map, key) : stored);
                        }
                        slotComposer.updateRememberedValue(cachedState);
                    }
                    LazyItemState itemState = (LazyItemState) cachedState;
                    if (index == 0) {
                        map.put(0, firstItemState);
                    }
                    String poster_url = movieItem.getPoster_url();
                    if (poster_url == null) {
                        poster_url = "";
                    }
                    String titleText = "";
                    String title = movieItem.getTitle();
                    if (title != null) {
                        titleText = title;
                    }
                    ModifierChain itemModifier = StateUtilsKt.withItemState(ModifierCompanion.INSTANCE, itemState);
                    boolean focusChanged = slotComposer.changedInstance(movieItem) | slotComposer.changed(this.focusCallback);
                    Object focusHandler = slotComposer.rememberedValue();
                    if (focusChanged || focusHandler == empty) {
                        // Click handler variant 3.
                        focusHandler = new MoviePosterClickLambda(movieItem, this.posterCallback, this.itemCallback, this.focusCallback, 3);
                        slotComposer.updateRememberedValue(focusHandler);
                    }
                    ModifierChain focusModifier = StateCombinerKt.combine(itemModifier, (Function1) focusHandler);
                    boolean columnsChanged = slotComposer.changedInt(this.columnCount);
                    boolean keysChanged = slotComposer.changedInstance(this.launchScope) | columnsChanged | slotComposer.changedInstance(map) | ((indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32);
                    ClickCallback keyCallback = this.keyCallback;
                    boolean keyHandlerStale = keysChanged | slotComposer.changed(keyCallback);
                    Object keyHandler = slotComposer.rememberedValue();
                    if (keyHandlerStale || keyHandler == empty) {
                        // Prefetch handler variant 3.
                        keyHandler = new PagePrefetchLambda(this.columnCount, index, keyCallback, this.launchScope, this.pageCallback, this.scopeHolder, this.itemStates, 3);
                        slotComposer.updateRememberedValue(keyHandler);
                    }
                    ModifierChain posterModifier = ComposeUtilsKt.attach(focusModifier, (Function1) keyHandler);
                    boolean detailChanged = slotComposer.changedInstance(movieHandler) | slotComposer.changedInstance(movieItem);
                    Object detailHandler = slotComposer.rememberedValue();
                    if (detailChanged || detailHandler == empty) {
                        // Detail handler variant 2.
                        detailHandler = new MovieDetailLambda(movieHandler, movieItem, 2);
                        slotComposer.updateRememberedValue(detailHandler);
                    }
                    Function0 onOpen = (Function0) detailHandler;
                    // Same literal arguments as every other case; only the inputs gathered above
                    // differ.
                    PosterCardKt.posterCard(poster_url, titleText, this.cardColor, posterModifier, true, null, 0, false, false, false, false, null, null, false, 0.0, null, onOpen, 0, 0, null, slotComposer, 24576, 0, 983008);
                    slotComposer.endGroup(false);
                } else {
                    slotComposer.skipToGroupEnd();
                }
                break;
            }
            // Same steps with its own group key. The click and prefetch handlers get 4 and the
            // detail handler gets 3.
            case 3: {
                ListItemScope items = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                SlotComposer slotComposer = (SlotComposer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (slotComposer.changed(items) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= slotComposer.changedInt(index) ? 32 : 16;
                }
                // mustCompose is false only when the masked flags equal 146: bit 128 from the
                // caller plus scope 2 and index 16 with bit 1 clear.
                boolean mustCompose = (flags & 147) != 146;
                if (slotComposer.shouldExecute(flags & 1, mustCompose)) {
                    MovieItem movieItem = (MovieItem) list.get(index);
                    slotComposer.startReplaceGroup(636724951);
                    // Example: an incoming changedFlags of 64 leaves bits 16 and 32 clear, so the
                    // earlier changedInt adds one of them. With 16 added, indexBits = 80 ^ 48 =
                    // 96, which is above 32, so changedInt(index) is consulted once more.
                    int indexBits = (flags & 112) ^ 48;
                    boolean indexChanged = (indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32;
                    Object cachedState = slotComposer.rememberedValue();
                    if (indexChanged || cachedState == empty) {
                        if (index == 0) {
                            cachedState = firstItemState;
                        } else {
                            Integer key = index;
                            Object stored = map.get(key);
                            cachedState = (LazyItemState) (stored == null ? MapsKt.getValue(map, key) : stored);
                        }
                        slotComposer.updateRememberedValue(cachedState);
                    }
                    LazyItemState itemState = (LazyItemState) cachedState;
                    if (index == 0) {
                        map.put(0, firstItemState);
                    }
                    String poster_url = movieItem.getPoster_url();
                    if (poster_url == null) {
                        poster_url = "";
                    }
                    String titleText = "";
                    String title = movieItem.getTitle();
                    if (title != null) {
                        titleText = title;
                    }
                    ModifierChain itemModifier = StateUtilsKt.withItemState(ModifierCompanion.INSTANCE, itemState);
                    boolean focusChanged = slotComposer.changedInstance(movieItem) | slotComposer.changed(this.focusCallback);
                    Object focusHandler = slotComposer.rememberedValue();
                    if (focusChanged || focusHandler == empty) {
                        // Click handler variant 4.
                        focusHandler = new MoviePosterClickLambda(movieItem, this.posterCallback, this.itemCallback, this.focusCallback, 4);
                        slotComposer.updateRememberedValue(focusHandler);
                    }
                    ModifierChain focusModifier = StateCombinerKt.combine(itemModifier, (Function1) focusHandler);
                    boolean columnsChanged = slotComposer.changedInt(this.columnCount);
                    boolean keysChanged = slotComposer.changedInstance(this.launchScope) | columnsChanged | slotComposer.changedInstance(map) | ((indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32);
                    ClickCallback keyCallback = this.keyCallback;
                    boolean keyHandlerStale = keysChanged | slotComposer.changed(keyCallback);
                    Object keyHandler = slotComposer.rememberedValue();
                    if (keyHandlerStale || keyHandler == empty) {
                        // Prefetch handler variant 4.
                        keyHandler = new PagePrefetchLambda(this.columnCount, index, keyCallback, this.launchScope, this.pageCallback, this.scopeHolder, this.itemStates, 4);
                        slotComposer.updateRememberedValue(keyHandler);
                    }
                    ModifierChain posterModifier = ComposeUtilsKt.attach(focusModifier, (Function1) keyHandler);
                    boolean detailChanged = slotComposer.changedInstance(movieHandler) | slotComposer.changedInstance(movieItem);
                    Object detailHandler = slotComposer.rememberedValue();
                    if (detailChanged || detailHandler == empty) {
                        // Detail handler variant 3.
                        detailHandler = new MovieDetailLambda(movieHandler, movieItem, 3);
                        slotComposer.updateRememberedValue(detailHandler);
                    }
                    Function0 onOpen = (Function0) detailHandler;
                    PosterCardKt.posterCard(poster_url, titleText, this.cardColor, posterModifier, true, null, 0, false, false, false, false, null, null, false, 0.0, null, onOpen, 0, 0, null, slotComposer, 24576, 0, 983008);
                    slotComposer.endGroup(false);
                } else {
                    slotComposer.skipToGroupEnd();
                }
                break;
            }
            // Same steps with its own group key. The click and prefetch handlers get 5 and the
            // detail handler gets 4.
            case 4: {
                ListItemScope items = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                SlotComposer slotComposer = (SlotComposer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (slotComposer.changed(items) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= slotComposer.changedInt(index) ? 32 : 16;
                }
                boolean mustCompose = (flags & 147) != 146;
                if (slotComposer.shouldExecute(flags & 1, mustCompose)) {
                    MovieItem movieItem = (MovieItem) list.get(index);
                    slotComposer.startReplaceGroup(671708692);
                    int indexBits = (flags & 112) ^ 48;
                    boolean indexChanged = (indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32;
                    Object cachedState = slotComposer.rememberedValue();
                    if (indexChanged || cachedState == empty) {
                        if (index == 0) {
                            cachedState = firstItemState;
                        } else {
                            Integer key = index;
                            Object stored = map.get(key);
                            // Same map lookup as the other cases; an out-of-range index never
                            // reaches it because list.get above has already thrown.
                            cachedState = (LazyItemState) (stored == null ? MapsKt.getValue(map, key) : stored);
                        }
                        slotComposer.updateRememberedValue(cachedState);
                    }
                    LazyItemState itemState = (LazyItemState) cachedState;
                    if (index == 0) {
                        // Keeps key 0 pointing at firstItemState, as every case does.
                        map.put(0, firstItemState);
                    }
                    String poster_url = movieItem.getPoster_url();
                    if (poster_url == null) {
                        poster_url = "";
                    }
                    String titleText = "";
                    String title = movieItem.getTitle();
                    if (title != null) {
                        titleText = title;
                    }
                    ModifierChain itemModifier = StateUtilsKt.withItemState(ModifierCompanion.INSTANCE, itemState);
                    boolean focusChanged = slotComposer.changedInstance(movieItem) | slotComposer.changed(this.focusCallback);
                    Object focusHandler = slotComposer.rememberedValue();
                    if (focusChanged || focusHandler == empty) {
                        // Click handler variant 5.
                        focusHandler = new MoviePosterClickLambda(movieItem, this.posterCallback, this.itemCallback, this.focusCallback, 5);
                        slotComposer.updateRememberedValue(focusHandler);
                    }
                    ModifierChain focusModifier = StateCombinerKt.combine(itemModifier, (Function1) focusHandler);
                    boolean columnsChanged = slotComposer.changedInt(this.columnCount);
                    boolean keysChanged = slotComposer.changedInstance(this.launchScope) | columnsChanged | slotComposer.changedInstance(map) | ((indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32);
                    ClickCallback keyCallback = this.keyCallback;
                    boolean keyHandlerStale = keysChanged | slotComposer.changed(keyCallback);
                    Object keyHandler = slotComposer.rememberedValue();
                    if (keyHandlerStale || keyHandler == empty) {
                        // Prefetch handler variant 5.
                        keyHandler = new PagePrefetchLambda(this.columnCount, index, keyCallback, this.launchScope, this.pageCallback, this.scopeHolder, this.itemStates, 5);
                        slotComposer.updateRememberedValue(keyHandler);
                    }
                    ModifierChain posterModifier = ComposeUtilsKt.attach(focusModifier, (Function1) keyHandler);
                    boolean detailChanged = slotComposer.changedInstance(movieHandler) | slotComposer.changedInstance(movieItem);
                    Object detailHandler = slotComposer.rememberedValue();
                    if (detailChanged || detailHandler == empty) {
                        // Detail handler variant 4.
                        detailHandler = new MovieDetailLambda(movieHandler, movieItem, 4);
                        slotComposer.updateRememberedValue(detailHandler);
                    }
                    Function0 onOpen = (Function0) detailHandler;
                    PosterCardKt.posterCard(poster_url, titleText, this.cardColor, posterModifier, true, null, 0, false, false, false, false, null, null, false, 0.0, null, onOpen, 0, 0, null, slotComposer, 24576, 0, 983008);
                    slotComposer.endGroup(false);
                } else {
                    slotComposer.skipToGroupEnd();
                }
                break;
            }
            // Runs for any variant outside 0 to 4. All three handlers get 6 here, so no case
            // passes 5 to MovieDetailLambda.
            default: {
                ListItemScope items = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                SlotComposer slotComposer = (SlotComposer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (slotComposer.changed(items) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= slotComposer.changedInt(index) ? 32 : 16;
                }
                boolean mustCompose = (flags & 147) != 146;
                if (slotComposer.shouldExecute(flags & 1, mustCompose)) {
                    MovieItem movieItem = (MovieItem) list.get(index);
                    slotComposer.startReplaceGroup(531925509);
                    int indexBits = (flags & 112) ^ 48;
                    boolean indexChanged = (indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32;
                    Object cachedState = slotComposer.rememberedValue();
                    if (indexChanged || cachedState == empty) {
                        if (index == 0) {
                            cachedState = firstItemState;
                        } else {
                            Integer key = index;
                            Object stored = map.get(key);
                            cachedState = (LazyItemState) (stored == null ? MapsKt.getValue(map, key) : stored);
                        }
                        slotComposer.updateRememberedValue(cachedState);
                    }
                    LazyItemState itemState = (LazyItemState) cachedState;
                    if (index == 0) {
                        map.put(0, firstItemState);
                    }
                    String poster_url = movieItem.getPoster_url();
                    if (poster_url == null) {
                        poster_url = "";
                    }
                    String titleText = "";
                    String title = movieItem.getTitle();
                    if (title != null) {
                        titleText = title;
                    }
                    ModifierChain itemModifier = StateUtilsKt.withItemState(ModifierCompanion.INSTANCE, itemState);
                    boolean focusChanged = slotComposer.changedInstance(movieItem) | slotComposer.changed(this.focusCallback);
                    Object focusHandler = slotComposer.rememberedValue();
                    if (focusChanged || focusHandler == empty) {
                        // Click handler variant 6.
                        focusHandler = new MoviePosterClickLambda(movieItem, this.posterCallback, this.itemCallback, this.focusCallback, 6);
                        slotComposer.updateRememberedValue(focusHandler);
                    }
                    ModifierChain focusModifier = StateCombinerKt.combine(itemModifier, (Function1) focusHandler);
                    boolean columnsChanged = slotComposer.changedInt(this.columnCount);
                    boolean keysChanged = slotComposer.changedInstance(this.launchScope) | columnsChanged | slotComposer.changedInstance(map) | ((indexBits > 32 && slotComposer.changedInt(index)) || (flags & 48) == 32);
                    ClickCallback keyCallback = this.keyCallback;
                    boolean keyHandlerStale = keysChanged | slotComposer.changed(keyCallback);
                    Object keyHandler = slotComposer.rememberedValue();
                    if (keyHandlerStale || keyHandler == empty) {
                        // Prefetch handler variant 6.
                        keyHandler = new PagePrefetchLambda(this.columnCount, index, keyCallback, this.launchScope, this.pageCallback, this.scopeHolder, this.itemStates, 6);
                        slotComposer.updateRememberedValue(keyHandler);
                    }
                    ModifierChain posterModifier = ComposeUtilsKt.attach(focusModifier, (Function1) keyHandler);
                    boolean detailChanged = slotComposer.changedInstance(movieHandler) | slotComposer.changedInstance(movieItem);
                    Object detailHandler = slotComposer.rememberedValue();
                    if (detailChanged || detailHandler == empty) {
                        // Detail handler variant 6, the same as the other two handlers in this
                        // case.
                        detailHandler = new MovieDetailLambda(movieHandler, movieItem, 6);
                        slotComposer.updateRememberedValue(detailHandler);
                    }
                    Function0 onOpen = (Function0) detailHandler;
                    PosterCardKt.posterCard(poster_url, titleText, this.cardColor, posterModifier, true, null, 0, false, false, false, false, null, null, false, 0.0, null, onOpen, 0, 0, null, slotComposer, 24576, 0, 983008);
                    // Closes this case's replace group, balancing startReplaceGroup.
                    slotComposer.endGroup(false);
                } else {
                    slotComposer.skipToGroupEnd();
                }
                break;
            }
        }
        // Reached after every case, the skipping path included; Function4 requires an Object
        // result, and Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
