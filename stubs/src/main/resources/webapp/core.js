/* Stand-in for the platform's web UI (see README, "The stand-in web UI"): requests in flight (the fake angular),
 * REST calls, the router, sign-in, the licence agreement, the header, growl messages and the confirm dialog. */
var P = []; // requests in flight, read by the framework's AngularJs waits; popped after the page is updated
window.angular = { element: () => ({ injector: () => ({ get: () => ({ pendingRequests: P }) }) }) };
var S = { refused: [] };
var LICENCE = 'rx/application/license/licenseagreementacceptance/com.zaldetra.innovationsuite';

function h(html) { var t = document.createElement('template'); t.innerHTML = html.trim(); return t.content.firstChild; }
function esc(s) { return String(s == null ? '' : s).replace(/[&<>"']/g, c => '&#' + c.charCodeAt(0) + ';'); }
function track(promise) {
    var token = {}; P.push(token);
    return promise.finally(() => setTimeout(() => P.splice(P.indexOf(token), 1)));
}

/* A REST call: resolves with {data, location}; rejects with {status, text} (the first request message). */
function rest(method, path, body) {
    var opts = { method: method, headers: { 'default-bundle-scope': S.app || '' } };
    if (body instanceof FormData) opts.body = body;
    else if (body !== undefined) { opts.body = JSON.stringify(body); opts.headers['Content-Type'] = 'application/json'; }
    return track(fetch('/api/' + path, opts).then(r => r.text().then(t => {
        var data = t && /^[\[{]/.test(t) ? JSON.parse(t) : t || null;
        if (r.status == 401 && sessionStorage.user) { sessionStorage.clear(); setTimeout(boot); }
        if (!r.ok) throw { status: r.status, text: Array.isArray(data) && data[0] ? data[0].messageText : r.status + ' ' + r.statusText };
        return { data: data, location: r.headers.get('Location') };
    })));
}

/* A data page. A refusal for want of a licence shows the platform's message; the call then waits in
 * S.refused for the rows that a test hands the page behind the check (standInAnswer). */
function dataPage(type, params) {
    var query = 'dataPageType=' + type + (params ? '&' + params : '');
    return rest('GET', 'rx/application/datapage?' + query).then(r => r.data, e => {
        if (e.status != 403) throw e;
        growl('error', e.text);
        return new Promise(resolve => S.refused.push({ query: query, resolve: resolve }));
    });
}
/* Test-only input: the data page JSON for the oldest refused call. */
function standInAnswer(json) { track(Promise.resolve(S.refused.shift().resolve(JSON.parse(json)))); }

function growl(type, text) {
    var g = h('<div class="rx-alert-' + type + '"><span ng-bind="message.text">' + esc(text) + '</span> <a class="rx-growl-close d-icon-left-cross"></a></div>');
    g.lastChild.onclick = () => g.remove();
    document.getElementById('growl').appendChild(g);
    setTimeout(() => g.remove(), 4000);
}
function confirmDialog(title, text, yes) {
    var m = document.getElementById('modal');
    m.innerHTML = '<div class="modal-backdrop"></div><div class="d-modal"><h5 class="d-modal__title">' + esc(title) + '</h5><div class="d-modal__content"><p class="d-modal__content-item">'
        + esc(text) + '</p></div><button type="button" ng-click="yes()">Yes</button><button type="button" ng-click="no()">No</button></div>';
    m.querySelector('[ng-click="yes()"]').onclick = () => { m.innerHTML = ''; yes(); };
    m.querySelector('[ng-click="no()"]').onclick = () => m.innerHTML = '';
}

/* #/{app}, #/{app}/view/{view}?id={record id} */
function boot() {
    var m = location.hash.match(/^#\/([^\/?#]+)(?:\/view\/([^?]+))?(?:\?id=(.*))?/) || [];
    S.app = m[1]; S.view = m[2] && decodeURIComponent(m[2]); S.id = m[3];
    var app = document.getElementById('app');
    if (!sessionStorage.user) return showLogin(app);
    rest('GET', LICENCE).then(r => r.data ? showShell(app) : showLicence(app), e => { growl('error', e.text); showShell(app); });
}
window.addEventListener('hashchange', boot);
window.addEventListener('load', boot);
document.addEventListener('click', e => document.querySelectorAll('.dd.open').forEach(d => d.contains(e.target) || d.classList.remove('open')));

function showLogin(app) {
    app.innerHTML = '<form class="login"><input name="user-name" ng-model="credentials.username" placeholder="User name">'
        + '<input type="password" name="password" ng-model="credentials.password" placeholder="Password">'
        + '<button type="submit" class="login__submit">Log In</button><div class="rx-alert-error" hidden><span ng-bind="message.text"></span></div></form>';
    var form = app.firstChild;
    form.onsubmit = e => {
        e.preventDefault();
        var user = form.elements['user-name'].value;
        rest('POST', 'rx/authentication/loginrequest', { userName: user, password: form.elements.password.value })
            .then(() => { sessionStorage.user = user; boot(); }, err => {
                form.lastChild.hidden = false; form.lastChild.firstChild.textContent = err.text;
            });
    };
}

function showLicence(app) {
    var fields = ['first-name', 'last-name', 'email-address', 'company', 'job-title'];
    app.innerHTML = '<form name="licenseAgreementInfoForm" class="field"><h5>Licence agreement</h5>'
        + fields.map(f => '<label>' + f + '</label><input rx-id="license-agreement-' + f + '">').join('')
        + '<span class="d-checkbox"><input type="checkbox" id="license-agree" class="d-checkbox__input"> I accept</span><br>'
        + '<button type="button" rx-id="license-agreement-accept">Accept</button><button type="button" rx-id="license-agreement-reject">Reject</button></form>';
    app.querySelector('[rx-id=license-agreement-accept]').onclick = () => {
        var empty = fields.filter(f => !app.querySelector('[rx-id=license-agreement-' + f + ']').value.trim());
        if (!document.getElementById('license-agree').checked || empty.length) return growl('error', 'Fill in ' + empty.concat('the acceptance').join(', ') + '.');
        rest('POST', LICENCE.replace(/[^\/]*$/, ''), { bundleId: 'com.zaldetra.innovationsuite' }).then(boot, e => growl('error', e.text));
    };
    app.querySelector('[rx-id=license-agreement-reject]').onclick = logout;
}

function logout() {
    rest('POST', 'rx/authentication/logoutrequest', {}).finally(() => { sessionStorage.clear(); boot(); });
}

function dropdown(cls, trigger, items) {
    var d = h('<div class="dd ' + cls + '">' + trigger + '<ul>' + items + '</ul></div>');
    d.onclick = () => d.classList.add('open');
    return d;
}

/* The header and the view. The shell view {app}:Shell lists the menu: rx-shell-menu-item (label, viewDefinitionName)
 * and rx-shell-menu-group (label) holding items; #/{app} opens the view of the first item. */
function showShell(app) {
    if (/\/chatbot\//.test(location.hash)) return chatbot(app);
    app.innerHTML = '<div class="d-n-nav"></div><main></main>';
    var nav = app.firstChild;
    var apps = dropdown('', '<a class="d-n-dropdown__trigger-title">' + esc(S.app) + '</a>', '');
    apps.setAttribute('ng-if', 'allowAppSwitching');
    apps.onmouseenter = () => (S.apps = S.apps || dataPage('com.zaldetra.arsys.rx.application.bundle.datapage.BundleDescriptorDataPageQuery', 'pageSize=-1&startIndex=0'))
        .then(page => apps.lastChild.innerHTML = page.data.map(b => '<li ng-repeat="app in appList"><a href="#/' + esc(b.id) + '">' + esc(b.id) + '</a></li>').join(''));
    var menu = h('<ul></ul>');
    nav.append(apps, menu, h('<a class="d-icon-left-bell_o"><span class="d-n-action__message-counter"></span></a>'), h('<a class="d-icon-gear"></a>'),
        dropdown('d-profile', '<span class="d-icon-left-user_circle"></span>' + esc(sessionStorage.user) + '<i class="d-n-profile__arrow"></i>',
            '<li class="d-n-dropdown__item d-n-dropdown__profile-item"><a class="d-icon-left-exit">Sign Out</a></li>'));
    nav.querySelector('.d-icon-left-exit').onclick = logout;
    nav.querySelector('.d-icon-left-bell_o').onclick = () => notifications(nav);
    nav.querySelector('.d-icon-gear').onclick = () => settings(app.lastChild);
    loadNotifications(nav);
    var link = c => '#/' + S.app + '/view/' + encodeURIComponent(c.propertiesByName.viewDefinitionName);
    rest('GET', 'rx/application/view/viewdefinition/' + S.app + ':Shell').then(r => {
        r.data.componentDefinitions.forEach(c => menu.appendChild(c.type == 'rx-shell-menu-group'
            ? h('<li class="d-n-menu__item dropdown"></li>').appendChild(dropdown('', '<a ng-if="menuItem.navigationBarItems"><span class="d-n-dropdown__trigger-title">'
                + esc(c.propertiesByName.label) + '</span></a>', (c.componentDefinitions || []).map(i => '<li><a class="d-n-dropdown__link" href="' + link(i) + '">'
                + esc(i.propertiesByName.label) + '</a></li>').join(''))).parentNode
            : h('<li ng-if="menuItem.state"><a href="' + link(c) + '"><span>' + esc(c.propertiesByName.label) + '</span></a></li>')));
        var first = r.data.componentDefinitions.map(c => c.type == 'rx-shell-menu-group' ? (c.componentDefinitions || [])[0] : c)[0];
        return first && first.propertiesByName.viewDefinitionName;
    }, () => null).then(home => (S.view || home) && showView(app.lastChild, S.view || home));
}
