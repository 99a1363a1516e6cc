/* Stand-in for the platform's web UI (see README, "The stand-in web UI"): the record grid. Its rows come from
 * RecordInstanceDataPageQuery (sorted there, every page loaded); search and filters narrow the loaded rows. Columns
 * are the grid's rx-record-grid-column children (fieldId, label); a link in the first column opens the record in
 * the grid's viewDefinitionName. */
function grid(el, c, p) {
    var cols, rows = [], sort = null, search = '', filters = {}, selected = new Set(), hidden = new Set();
    el.innerHTML = '<rx-record-grid-toolbar><div class="rx-record-grid-toolbar__action-bar"><ul></ul></div><span class="rx-record-grid-toolbar__item_selected-row-count"></span>'
        + '<a class="d-icon-left-circle_25_o" ng-click="refreshGridData(true)"></a><input ng-model="searchText" placeholder="Search">'
        + '<rx-search-filter><a class="rx-search-filter__trigger">Filter</a><div class="search-filter-dropdown" hidden><div class="rx-search-filter-heading"><button type="button" class="rx-search-filter-heading__apply">Apply</button></div></div></rx-search-filter>'
        + '<div data-model="visibleColumns" class="dd-columns"><a class="d-dropdown__trigger">Columns</a><ul class="d-dropdown__menu-options"></ul></div><div class="pills"></div></rx-record-grid-toolbar>'
        + '<div class="cg-busy-backdrop ng-hide"></div><div class="ui-grid"><div class="ui-grid-pinned-container"><div class="ui-grid-header"><div class="ui-grid-selection-row-header-buttons"></div></div>'
        + '<div class="ui-grid-viewport"><div class="ui-grid-canvas"></div></div></div><div class="ui-grid-render-container-body"><div class="ui-grid-header"></div><div class="ui-grid-viewport"><div class="ui-grid-canvas"></div></div></div></div>';
    var $ = s => el.querySelector(s), canvases = el.querySelectorAll('.ui-grid-canvas'), panel = $('.search-filter-dropdown');
    (c.componentDefinitions || []).filter(b => b.type == 'rx-action-button').forEach(b => actionButton($('.rx-record-grid-toolbar__action-bar ul')
        .appendChild(h('<li><rx-action-button rx-view-component-id="' + esc(b.guid) + '"></rx-action-button></li>')).firstChild, b, b.propertiesByName || {}));
    var text = (row, col) => { var v = row[col.id]; return col.options ? col.options[v] || '' : v == null ? '' : String(v); };
    var shown = () => rows.filter(row => (!search || cols.some(col => !hidden.has(col.id) && text(row, col).toLowerCase().includes(search.toLowerCase())))
        && Object.keys(filters).every(id => filters[id].some(f => {
            var v = text(row, cols.find(col => col.id == id));
            return f.option ? v == f.value : v.toLowerCase().includes(f.value.toLowerCase());
        })));
    function draw() {
        var visible = cols.filter(col => !hidden.has(col.id)), list = shown();
        selected.forEach(id => list.some(row => row['379'] == id) || selected.delete(id));
        $('.ui-grid-render-container-body .ui-grid-header').innerHTML = visible.map(col => '<div class="ui-grid-header-cell" data-id="' + col.id + '"><div class="ui-grid-cell-contents"><span class="ui-grid-header-cell-label">'
            + esc(col.label) + '</span><span aria-label="Sort ' + (sort && sort.id == col.id ? (sort.up ? 'Ascending" class="ui-grid-icon-up-dir' : 'Descending" class="ui-grid-icon-down-dir') : 'None') + '"></span></div></div>').join('');
        canvases[0].innerHTML = list.map(row => '<div class="ui-grid-row ui-grid-pinned-row"><div class="ui-grid-cell"><div class="ui-grid-selection-row-header-buttons' + (selected.has(row['379']) ? ' ui-grid-row-selected' : '') + '" data-id="' + esc(row['379']) + '"></div></div></div>').join('');
        canvases[1].innerHTML = list.map(row => '<div class="ui-grid-row">' + visible.map((col, i) => '<div class="ui-grid-cell" id="' + esc(row['379']) + '-' + col.id + '-cell"><div class="ui-grid-cell-contents">'
            + (i == 0 && p.viewDefinitionName ? '<a href="#/' + S.app + '/view/' + encodeURIComponent(p.viewDefinitionName) + '?id=' + encodeURIComponent(row['379']) + '">' + esc(text(row, col)) + '</a>' : '<span>' + esc(text(row, col)) + '</span>')
            + '</div></div>').join('') + '</div>').join('');
        $('.ui-grid-header .ui-grid-selection-row-header-buttons').className = 'ui-grid-selection-row-header-buttons' + (list.length && selected.size == list.length ? ' ui-grid-all-selected' : '');
        $('.rx-record-grid-toolbar__item_selected-row-count').textContent = selected.size ? selected.size + ' selected' : '';
        $('.pills').innerHTML = Object.keys(filters).map(id => '<div class="tag-pill-item" data-id="' + id + '"><span><strong>' + esc(cols.find(col => col.id == id).label) + ':</strong> '
            + esc(filters[id].map(f => f.value).join(', ')) + '</span><span class="d-tag-remove-button"></span></div>').join('');
    }
    /* All pages of the definition's records, sorted by the REST layer. */
    function load() {
        $('.cg-busy-backdrop').classList.remove('ng-hide');
        var all = [], page = start => dataPage(RECORDS, 'recorddefinition=' + encodeURIComponent(p.recordDefinitionName) + (sort ? '&sortBy=' + (sort.up ? '' : '-') + sort.id : '')
            + '&pageSize=50&startIndex=' + start).then(data => (all = all.concat(data.data), all.length < data.totalSize && data.data.length ? page(all.length) : all));
        return page(0).then(data => { rows = data; draw(); }, e => growl('error', e.text)).finally(() => $('.cg-busy-backdrop').classList.add('ng-hide'));
    }
    el.deleteSelected = () => selected.size && confirmDialog('Delete records', 'Delete ' + selected.size + ' record(s)?', () => Promise.all([...selected].map(id =>
        rest('DELETE', 'rx/application/record/recordinstance/' + encodeURIComponent(p.recordDefinitionName) + '/' + encodeURIComponent(id))))
        .then(() => { growl('success', 'Records deleted.'); selected.clear(); return load(); }, e => growl('error', e.text)));

    el.addEventListener('click', e => {
        var t = e.target, cell = t.closest('.ui-grid-header-cell'), box = t.closest('.ui-grid-selection-row-header-buttons');
        if (cell) { var id = cell.dataset.id; sort = !sort || sort.id != id ? { id: id, up: true } : sort.up ? { id: id, up: false } : null; draw(); load(); }
        if (box && box.dataset.id) { selected.has(box.dataset.id) ? selected.delete(box.dataset.id) : selected.add(box.dataset.id); draw(); }
        else if (box) { var list = shown(); selected.size == list.length ? selected.clear() : list.forEach(row => selected.add(row['379'])); draw(); }
        if (t.matches('[ng-click="refreshGridData(true)"]')) load();
        if (t.matches('.d-tag-remove-button')) {
            var field = panel.querySelector('[data-id="' + t.parentNode.dataset.id + '"]');
            field.querySelectorAll('[role=checkbox]').forEach(o => o.setAttribute('aria-checked', false));
            field.querySelectorAll('input').forEach(i => i.value = '');
            delete filters[t.parentNode.dataset.id]; draw();
        }
        if (t.matches('.rx-search-filter__trigger')) panel.hidden = !panel.hidden;
        if (t.matches('.d-dropdown__trigger')) t.classList.toggle('is-checked');
        if (t.matches('.d-dropdown__menu-options-item-option')) { t.classList.toggle('is-checked'); hidden.has(t.dataset.id) ? hidden.delete(t.dataset.id) : hidden.add(t.dataset.id); draw(); }
        var item = t.closest('.d-accordion__item');
        if (t.matches('[role=checkbox]')) t.setAttribute('aria-checked', t.getAttribute('aria-checked') != 'true');
        else if (item && !t.matches('input')) {
            var open = item.classList.toggle('is-checked');
            item.lastChild.className = 'd-accordion__content ' + (open ? 'in ' : '') + 'collapse'; item.lastChild.style.height = open ? 'auto' : '0px';
        }
        if (t.matches('.rx-search-filter-heading__apply')) {
            filters = {};
            panel.querySelectorAll('.d-accordion__item').forEach(a => {
                var on = [...a.querySelectorAll('[aria-checked=true]')].map(o => ({ option: true, value: o.textContent })), input = a.querySelector('input');
                if (input && input.value) on.push({ value: input.value });
                if (on.length) filters[a.dataset.id] = on;
            });
            panel.hidden = true; draw();
        }
    });
    $('[ng-model=searchText]').onkeydown = e => { if (e.key == 'Enter') { search = e.target.value; draw(); } };

    return rest('GET', 'rx/application/record/recorddefinition/' + encodeURIComponent(p.recordDefinitionName)).then(r => {
        cols = (c.componentDefinitions || []).filter(col => col.type == 'rx-record-grid-column').map(col => {
            var f = r.data.fieldDefinitions.find(d => d.id == col.propertiesByName.fieldId) || {};
            return { id: String(f.id), label: col.propertiesByName.label || f.name, options: f.optionNamesById };
        });
        $('.d-dropdown__menu-options').innerHTML = cols.map(col => '<li class="d-dropdown__menu-options-item-option is-checked" data-id="' + col.id + '">' + esc(col.label) + '</li>').join('');
        cols.forEach(col => panel.appendChild(h('<div class="d-accordion__item" data-id="' + col.id + '"><div class="d-accordion__title">' + esc(col.label) + '</div><div class="d-accordion__content collapse" style="height: 0px;">'
            + (col.options ? Object.values(col.options).map(o => '<div role="checkbox" aria-checked="false">' + esc(o) + '</div>').join('') : '<input>') + '</div></div>')));
        return load();
    });
}
