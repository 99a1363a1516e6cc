/* Stand-in for the platform's web UI (see README, "The stand-in web UI"): the user's notifications (user messages:
 * 1 display id, 20000 subject, 7 status, 2 = dismissed) and the application settings tree (admin components by parent). */
var MESSAGES = 'com.zaldetra.arsys.rx.application.usermessage.datapage.UserMessageDataPageQuery';

function loadNotifications(nav) {
    return S.messages = dataPage(MESSAGES, 'propertySelection=1,7,20000&pageSize=-1&startIndex=0').then(page => {
        var rows = page.data || [];
        nav.querySelector('.d-n-action__message-counter').textContent = rows.filter(r => r['7'] != 2).length;
        return rows;
    }, e => { growl('error', e.text); return []; });
}
function item(row, dismiss) {
    return '<div class="rx-shell-notification__item" data-id="' + esc(row['1']) + '"><span class="rx-shell-notification__item-content-text">'
        + esc(row['20000']) + '</span>' + (dismiss ? '<i class="d-icon-left-cross"></i>' : '') + '</div>';
}
function notifications(nav) {
    var old = nav.querySelector('.rx-shell-notification');
    if (old) return old.remove();
    S.messages.then(rows => {
        var panel = h('<div class="rx-shell-notification" style="position:absolute;z-index:7;top:32px;right:10px;background:#fff;color:#000;border:1px solid;padding:6px">'
            + rows.filter(r => r['7'] != 2).map(r => item(r, true)).join('') + '<button type="button" ng-click="viewAll()">View all</button></div>');
        nav.appendChild(panel);
        panel.onclick = e => {
            var one = e.target.closest('.rx-shell-notification__item');
            if (e.target.matches('.d-icon-left-cross')) rest('POST', 'rx/application/command', { resourceType: 'com.zaldetra.arsys.rx.application.usermessage.command.UpdateStateOfUserMessagesCommand',
                userMessageStateById: { [one.dataset.id]: '2' } }).then(() => {
                    one.remove(); rows.find(r => r['1'] == one.dataset.id)['7'] = 2;
                    nav.querySelector('.d-n-action__message-counter').textContent = rows.filter(r => r['7'] != 2).length;
                }, err => growl('error', err.text));
            if (e.target.matches('[ng-click="viewAll()"]')) { panel.remove(); viewAll(rows); }
        };
    });
}
function viewAll(rows) {
    var group = (name, list) => '<div ng-repeat="notificationGroup in notificationGroups"><h5 translate="com.zaldetra.arsys.rx.standardlib.view-components.shell.notification.'
        + name + '.label">' + name[0].toUpperCase() + name.slice(1) + '</h5>' + list.map(r => item(r)).join('') + '</div>';
    var m = document.getElementById('modal');
    m.innerHTML = '<div class="modal-backdrop"></div><div class="d-modal"><h5 class="d-modal__title">Notifications</h5><div>' + group('active', rows.filter(r => r['7'] != 2))
        + group('dismissed', rows.filter(r => r['7'] == 2)) + '</div><button type="button" ng-click="dismiss()">Close</button></div>';
    m.querySelector('[ng-click="dismiss()"]').onclick = () => m.innerHTML = '';
}

/* The settings: admin components (AdminComponentDataPageQuery, a licensed data page) as a tree by parentComponentName. */
function settings(main) {
    main.innerHTML = '<div class="rx-admin-settings"><a class="rx-blade-toggle collapsed">Settings</a><div class="rx-admin-settings-filter"><input placeholder="Filter"></div><div id="tree" hidden></div><p class="rx-admin-settings-selected"></p></div>';
    var root = main.firstChild, tree = root.querySelector('#tree'), toggle = root.firstChild, filter = root.querySelector('input');
    toggle.onclick = () => { tree.hidden = !tree.hidden; toggle.className = tree.hidden ? 'rx-blade-toggle collapsed' : 'rx-blade-toggle'; };
    dataPage('com.zaldetra.arsys.rx.application.admin.datapage.AdminComponentDataPageQuery', 'pageSize=-1&startIndex=0').then(page => {
        var rows = page.data || [], node = parent => '<ul>' + rows.filter(r => (r.parentComponentName || null) == parent).map(r => {
            var children = rows.some(c => c.parentComponentName == r.componentName);
            return '<li class="' + (children ? 'tree-collapsed' : 'tree-leaf') + '"><i' + (children ? '' : ' style="display:none"') + '></i><div><span>' + esc(r.componentName)
                + '</span></div>' + (children ? '<treeitem>' + node(r.componentName) + '</treeitem>' : '') + '</li>';
        }).join('') + '</ul>';
        tree.innerHTML = node(null);
    }, e => growl('error', e.text));
    tree.onclick = e => {
        var li = e.target.closest('li');
        if (e.target.localName == 'i') li.className = li.className == 'tree-expanded' ? 'tree-collapsed' : 'tree-expanded';
        else if (li) root.lastChild.textContent = li.querySelector('span').textContent;
    };
    filter.oninput = filter.onchange = e => tree.querySelectorAll('li').forEach(li => li.hidden = !li.textContent.toLowerCase().includes(e.target.value.toLowerCase()));
}
